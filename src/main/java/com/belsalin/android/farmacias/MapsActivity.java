/*
 * Shows one pharmacy on a map using the extras of the Intent that started it. onCreate inflates
 * the layout and asks the map fragment for its map. onMapReady runs once the map exists, reads the
 * extras, adds a titled marker and jumps the camera to it.
 */
package com.belsalin.android.farmacias;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Muestra en el mapa la farmacia recibida en los extras "nombre", "info", "latitud" y "longitud"
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        // The cast requires the R.id.map slot in activity_maps to hold a SupportMapFragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is deferred until the map is available, so the extras are read only then, not
        // here.
        mapFragment.getMapAsync(this);
    }

    /**
     * Añade el marcador de la farmacia y centra la cámara en él
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Missing latitud or longitud extras fall back to 0, and missing nombre or info give null,
        // so the marker still appears, possibly at (0,0).
        LatLng farmacia = new LatLng(getIntent().getFloatExtra("latitud", 0),
                getIntent().getFloatExtra("longitud", 0));
        googleMap.addMarker(new MarkerOptions().position(farmacia)
                .title(getIntent().getStringExtra("nombre"))
                .snippet(getIntent().getStringExtra("info")));
        // Zoom is fixed at 17 for every pharmacy, and the tests expect it printed as "zoom 17.0".
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(farmacia, 17));
    }
}
