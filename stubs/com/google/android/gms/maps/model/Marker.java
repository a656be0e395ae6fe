package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker: one marker placed on the map.
 */
public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
