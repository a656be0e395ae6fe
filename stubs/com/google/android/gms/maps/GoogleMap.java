package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for Google Maps' map, which Google Play services draws on a device: it draws no map
 * and lists each marker, its title and position, as a line of text.
 */
public final class GoogleMap {

    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        view.append(options.getTitle() + ": " + options.getPosition().latitude + ", "
                + options.getPosition().longitude + "\n");
        return marker;
    }
}
