package com.belsalin.android.farmacias;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

/**
 * Fragmento que muestra el listado de las farmacias de El Viso
 */
public class VisoFragment extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new FarmaciasAdapter(getActivity(), R.layout.fila_farmacia,
                Farmacias.getInstance().getFarmaciasViso()));
    }
}
