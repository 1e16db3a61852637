/*
 * Follows the path from a list row to the map. It clicks the map button of the fourth Mairena row
 * and checks that the Intent targets MapsActivity. It then starts MapsActivity with that Intent
 * and reads the text of the map fragment's view, which lists the marker's title, snippet and
 * position and then the camera target and zoom.
 */
package com.belsalin.android.farmacias;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Test
    public void mapButtonShowsThePharmacyOnTheMap() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ListFragment list = (ListFragment) main.getSupportFragmentManager().getFragments().get(1);
        list.getListAdapter().getView(3, null, list.getListView()).findViewById(R.id.buttonMap).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ortega Núñez", intent.getStringExtra("nombre"));

        // setup() runs the activity through resume, so the map fragment's view exists and
        // onMapReady has run before the text is read.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        TextView map = (TextView) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // The floats are widened to double exactly as LatLng receives them, so the expected text
        // matches the digits it prints rather than the decimal literal.
        String position = "lat/lng: (" + (double) 37.370533f + "," + (double) -5.753144f + ")";
        assertEquals("Ortega Núñez\nMarchenilla 37\n" + position + "\ncamera: " + position + " zoom 17.0",
                map.getText().toString());
    }
}
