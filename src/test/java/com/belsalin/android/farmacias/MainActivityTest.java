/*
 * Robolectric tests that start MainActivity, settle its ViewPager and inspect its three pages. One
 * test reads the tab strip titles. One checks the De Guardia page after its calendar has run out.
 * Two open the Mairena and El Viso list pages through the rows helper, build every row view and
 * compare it with the Farmacias data or click a call button.
 */
package com.belsalin.android.farmacias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        pager = (ViewPager) activity.findViewById(R.id.pager);
        // Idling the main looper runs pending fragment transactions, so the pager's pages have
        // views before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThreeTitledPages() {
        assertEquals(3, pager.getAdapter().getCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof PagerTabStrip) {
                ViewGroup strip = (ViewGroup) pager.getChildAt(i);
                for (int j = 0; j < strip.getChildCount(); j++) {
                    shown.add(((TextView) strip.getChildAt(j)).getText().toString());
                }
            }
        }
        // With page 0 current, the strip holds an empty previous title, De Guardia and Mairena
        // only, so El Viso's title is checked through the adapter instead.
        assertEquals("[, De Guardia, Mairena]", shown.toString());
        assertEquals("El Viso", pager.getAdapter().getPageTitle(2));
    }

    /** Hoy el calendario ha caducado: los bloques se vacían, se pide actualizar y los botones no hacen nada. */
    @Test
    public void deGuardiaPastTheCalendarsAsksToUpdate() {
        // Fragment 0 is the De Guardia page; its view exists only because start() idled the
        // looper.
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertFalse(text(page, R.id.textFecha).isEmpty());
        assertEquals("Mairena", text(page.findViewById(R.id.lMairena), R.id.textName));
        assertEquals("El Viso", text(page.findViewById(R.id.lViso), R.id.textName));
        // The night block's name is blank, while the Mairena and El Viso blocks keep just their
        // town labels.
        assertEquals("", text(page.findViewById(R.id.lNoche), R.id.textName));
        assertEquals("Actualice la aplicación", ShadowToast.getTextOfLatestToast());

        for (int block : new int[] {R.id.lMairena, R.id.lViso, R.id.lNoche}) {
            page.findViewById(block).findViewById(R.id.buttonCall).performClick();
            page.findViewById(block).findViewById(R.id.buttonMap).performClick();
        }
        // No click started any activity, which shows that every button in the emptied blocks does
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private View[] rows(int page) {
        // Selecting the page and idling makes the pager create its fragment; looking it up by the
        // same index relies on fragments being added in page order.
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        ListFragment list = (ListFragment) activity.getSupportFragmentManager().getFragments().get(page);
        ListAdapter adapter = list.getListAdapter();
        View[] rows = new View[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            // A null convertView makes each row inflate fresh, so all rows can be checked and
            // clicked regardless of what the ListView has laid out.
            rows[i] = adapter.getView(i, null, list.getListView());
        }
        return rows;
    }

    @Test
    public void mairenaListsItsPharmaciesAndCallsTheRowsOne() {
        View[] rows = rows(1);
        Farmacia[] mairena = Farmacias.getInstance().getFarmaciasMairena();
        assertEquals(8, rows.length);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(mairena[i].getName(), text(rows[i], R.id.textName));
            assertEquals(mairena[i].getAddress(), text(rows[i], R.id.textAddress));
        }

        // Row 2 is the third Mairena pharmacy; the expected tel: URI keeps the dash of its stored
        // number.
        rows[2].findViewById(R.id.buttonCall).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:95-5942079", call.getDataString());
    }

    @Test
    public void elVisoListsItsPharmacies() {
        View[] rows = rows(2);
        assertEquals(7, rows.length);
        // The last El Viso name ends in a comma and space, and the test pins that exact text.
        assertEquals("Andrades Ponce, ", text(rows[6], R.id.textName));
    }
}
