/*
 * Turns an array of Farmacia into list rows showing name, address and phone, with call and map
 * buttons. Each button stores its Farmacia as a tag, so the two listeners shared by all rows
 * recover the right pharmacy on click. They then start a direct call or MapsActivity from the
 * adapter's context.
 */
package com.belsalin.android.farmacias;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Adaptador que muestra un listado de farmacias con información básica refrente a ellas
 */
public class FarmaciasAdapter extends ArrayAdapter<Farmacia> {

    /**
     * Taken from the context given to the constructor and used to inflate every row.
     */
    private LayoutInflater inflater;

    public FarmaciasAdapter(Context context, int textViewResourceId, Farmacia[] objects) {
        super(context, textViewResourceId, objects);
        this.inflater = LayoutInflater.from(context);
    }

    private View.OnClickListener ocCall = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the pharmacy stored on the button in getView, instead of relying on the row
            // position.
            Farmacia farmacia = (Farmacia) v.getTag();
            String number = "tel:" + farmacia.getPhoneNumber();
            Intent i = new Intent(Intent.ACTION_CALL, Uri.parse(number));
            getContext().startActivity(i);
        }
    };

    private View.OnClickListener ocMap = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Farmacia farmacia = (Farmacia) v.getTag();

            Intent intent = new Intent(getContext(), MapsActivity.class);
            intent.putExtra("nombre",farmacia.getName());
            intent.putExtra("info",farmacia.getAddress());
            intent.putExtra("latitud",farmacia.getLat());
            intent.putExtra("longitud",farmacia.getLng());
            getContext().startActivity(intent);
        }
    };

    public View getView(int position, View convertView, ViewGroup parent) {

        Farmacia farmacia = getItem(position);

        // A new row is inflated on each call and convertView is not reused, so each row starts
        // with no earlier text or tags.
        View view = inflater.inflate(R.layout.fila_farmacia, parent, false);

        TextView textName = (TextView) view.findViewById(R.id.textName);
        TextView textAddress = (TextView) view.findViewById(R.id.textAddress);
        TextView textPhoneNumber = (TextView) view.findViewById(R.id.textPhoneNumber);
        textName.setText(farmacia.getName());
        textAddress.setText(farmacia.getAddress());
        textPhoneNumber.setText(farmacia.getPhoneNumber());

        View imagebutton = view.findViewById(R.id.buttonCall);
        imagebutton.setOnClickListener(ocCall);
        // The tag must be set here for ocCall and ocMap to find the pharmacy behind the clicked
        // button.
        imagebutton.setTag(farmacia);

        imagebutton = view.findViewById(R.id.buttonMap);
        imagebutton.setOnClickListener(ocMap);
        imagebutton.setTag(farmacia);

        return view;
    }
}
