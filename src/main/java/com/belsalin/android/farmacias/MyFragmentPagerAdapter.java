package com.belsalin.android.farmacias;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must match the positions handled in getItem and getPageTitle.
     */
    final int PAGE_COUNT = 3;

    /**
     * Constructor de la clase
     */
    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Retorna el fragmento que debe ser mostrado en función de la página seleccionada
     * @param position Posición seleccionada
     * @return Fragmento mostrado en el Viewpager
     */
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 return null, so PAGE_COUNT must not exceed the cases below.
        Fragment fragment = null;
        switch(position){
            case(0):
                fragment = new DeGuardiaFragment();
                break;
            case(1):
                fragment = new MairenaFragment();
                break;
            case(2):
                fragment = new VisoFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * Retorna el texto que debe ser mostrado como título en el viewpager
     */
    @Override
    public CharSequence getPageTitle(int position) {
        String tabTitle = "";
        // The titles follow the same position order as getItem. Unknown positions get an empty
        // title.
        switch (position) {
            case 0:
                tabTitle = "De Guardia";
                break;
            case 1:
                tabTitle = "Mairena";
                break;
            case 2:
                tabTitle = "El Viso";
                break;
        }
        return tabTitle;
    }
}
