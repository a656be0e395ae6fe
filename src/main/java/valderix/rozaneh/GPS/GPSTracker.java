/*
 * Registers this object for location updates from whichever of the network and GPS providers are
 * enabled at construction. Latitude and longitude are seeded from each such provider's last known
 * fix. onLocationChanged is the one place both fields change, for the seed fixes and for later
 * updates alike, and the getters return whatever it last wrote. stopUsingGPS unregisters the
 * listener, after which the last values stay.
 */
package valderix.rozaneh.GPS;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Reads the device's position from the GPS or network provider: the last fix known when it is
 * created, then each update until stopUsingGPS. Without a fix, latitude and longitude are 0.
 */
public class GPSTracker implements LocationListener {

    private static final long MIN_TIME_MS = 60000;
    private static final float MIN_DISTANCE_M = 10;

    private final LocationManager locationManager;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Network is handled before GPS, so a GPS last fix, when there is one, overwrites the
        // network fix.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            // A missing location permission or an unknown provider skips only that provider; the
            // loop goes on to the next one.
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    // Updates are delivered at most once per 60 s and only after 10 m of movement.
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    /**
     * Status and provider changes are ignored, so a provider switched on after construction is
     * never registered.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
