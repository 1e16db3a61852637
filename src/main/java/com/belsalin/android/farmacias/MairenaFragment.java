package com.belsalin.android.farmacias;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

/**
 * Fragmento que muestra el listado de las farmacias de Mairena
 */
public class MairenaFragment extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new FarmaciasAdapter(getActivity(), R.layout.fila_farmacia,
                Farmacias.getInstance().getFarmaciasMairena()));
    }
}
