// Stand-in for Google Maps (Google Play services), which can't run here: only what MapsActivity calls.
// It renders no map: it writes on its plain view each marker added and where the camera looks.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    private final TextView view;
    private final StringBuilder markers = new StringBuilder();
    private String camera = "";

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        markers.append(options.getTitle()).append('\n')
                .append(options.getSnippet()).append('\n')
                .append(options.getPosition()).append('\n');
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = "camera: " + update.target + " zoom " + update.zoom;
        show();
    }

    private void show() {
        view.setText(markers + camera);
    }
}
