/*
 * Plain data holder for one route: distance, duration, start and end addresses and coordinates,
 * and its list of points.
 */
package valderix.rozaneh.com.arzyab.modules;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Route {
    public Distance distance;
    public Duration duration;
    public String endAddress;
    public LatLng endLocation;
    public String startAddress;
    public LatLng startLocation;

    public List<LatLng> points;
}
