/*
 * Inflates a layout holding a SupportMapFragment and asks the fragment for its map asynchronously.
 * When onMapReady is called, it drops one marker at Temp.latitude and Temp.longitude as they stand
 * at that moment.
 */
package valderix.rozaneh.com.arzyab;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map from the drawer: a marker at the inspector's position, as PageActive last read it into
 * Temp.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync calls onMapReady later on the main thread; the camera is never moved here,
        // so the map keeps its default view.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng position = new LatLng(Temp.latitude, Temp.longitude);
        googleMap.addMarker(new MarkerOptions().position(position).title("موقعیت شما"));
    }
}
