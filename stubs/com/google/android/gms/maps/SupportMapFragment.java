package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for Google Maps' map fragment: its view is the GoogleMap stand-in's text of markers.
 */
public class SupportMapFragment extends Fragment {

    private TextView view;
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        view.setTextSize(18);
        view.setPadding(24, 24, 24, 24);
        ready();
        return view;
    }

    /** Hands the map to the callback once the fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        pending = callback;
        if (view != null) {
            ready();
        }
    }

    private void ready() {
        if (pending != null) {
            pending.onMapReady(new GoogleMap(view));
            pending = null;
        }
    }
}
