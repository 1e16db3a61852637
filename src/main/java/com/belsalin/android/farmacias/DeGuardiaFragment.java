/*
 * Shows which pharmacy is on duty today in Mairena and in El Viso, plus the night one, and lets
 * the user call it or see it on a map. On every resume, update works out a day count from a fixed
 * reference midnight. It reads that day's digit from each town's calendar string and picks the
 * matching entry from the Farmacias singleton arrays. The chosen pharmacies are kept in fields
 * that the call and map listeners read later, finding the clicked row by the integer tag set in
 * onCreateView. So onCreateView must run before update, and update before any click can do
 * something.
 */
package com.belsalin.android.farmacias;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DeGuardiaFragment extends Fragment {

    /**
     * Pharmacies picked by the latest update. Each is null when there is none for the day, and
     * then the buttons of that row do nothing.
     */
    Farmacia farmaciaMairena;
    Farmacia farmaciaViso;
    /**
     * Not looked up on its own: update points it at the same object as farmaciaMairena or
     * farmaciaViso, depending on whether the day count is odd or even.
     */
    Farmacia farmaciaNoche;

    TextView textFecha;
    TextView textNameMairena;
    TextView textPhoneNumberMairena;
    TextView textAddressMairena;
    TextView textNameViso;
    TextView textPhoneNumberViso;
    TextView textAddressViso;
    TextView textNameNoche;
    TextView textPhoneNumberNoche;
    TextView textAddressNoche;

    /**
     * Shared by the three call buttons. The Integer tag (1 Mairena, 2 El Viso, 3 night) picks the
     * pharmacy and builds a tel: URI. Every button using this listener needs an Integer tag for
     * the cast to work.
     */
    View.OnClickListener ocCall = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String number = "";

            switch ((Integer) v.getTag()) {
                case 1:
                    if (farmaciaMairena != null) {
                        number = "tel:" + farmaciaMairena.getPhoneNumber();
                    } else {
                        // With no pharmacy for this row the click is ignored, instead of launching
                        // an empty tel: URI.
                        return;
                    }
                    break;

                case 2:
                    if (farmaciaViso != null) {
                        number = "tel:" + farmaciaViso.getPhoneNumber();
                    } else {
                        return;
                    }
                    break;

                case 3:
                    if (farmaciaViso != null) {
                        number = "tel:" + farmaciaNoche.getPhoneNumber();
                    } else {
                        return;
                    }
                    break;
            }

            // ACTION_CALL starts the call directly instead of opening the dialer with the number
            // filled in.
            Intent i = new Intent(Intent.ACTION_CALL, Uri.parse(number));
            startActivity(i);
        }
    };

    /**
     * Uses the same tag scheme as ocCall, but passes the name, address and coordinates to
     * MapsActivity as extras named nombre, info, latitud and longitud.
     */
    View.OnClickListener ocMap = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(getContext(), MapsActivity.class);

            switch ((Integer) v.getTag()) {
                case 1:
                    if (farmaciaMairena != null) {
                        intent.putExtra("nombre", farmaciaMairena.getName());
                        intent.putExtra("info", farmaciaMairena.getAddress());
                        intent.putExtra("latitud", farmaciaMairena.getLat());
                        intent.putExtra("longitud", farmaciaMairena.getLng());
                    } else {
                        return;
                    }
                    break;

                case 2:
                    if (farmaciaViso != null) {
                        intent.putExtra("nombre", farmaciaViso.getName());
                        intent.putExtra("info", farmaciaViso.getAddress());
                        intent.putExtra("latitud", farmaciaViso.getLat());
                        intent.putExtra("longitud", farmaciaViso.getLng());
                    } else {
                        return;
                    }
                    break;

                case 3:
                    if (farmaciaViso != null) {
                        intent.putExtra("nombre", farmaciaNoche.getName());
                        intent.putExtra("info", farmaciaNoche.getAddress());
                        intent.putExtra("latitud", farmaciaNoche.getLat());
                        intent.putExtra("longitud", farmaciaNoche.getLng());
                    } else {
                        return;
                    }
                    break;
            }
            startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment returns the view and the framework
        // attaches it.
        View v = inflater.inflate(R.layout.guardia, container, false);

        textFecha = (TextView) v.findViewById(R.id.textFecha);

        // The three rows reuse one layout with the same child ids, so each lookup is scoped to its
        // row container. Searching from v would return the first row's children every time.
        View lyFarmacia;
        lyFarmacia = v.findViewById(R.id.lMairena);
        textNameMairena = (TextView) lyFarmacia.findViewById(R.id.textName);
        textPhoneNumberMairena = (TextView) lyFarmacia.findViewById(R.id.textPhoneNumber);
        textAddressMairena = (TextView) lyFarmacia.findViewById(R.id.textAddress);
        lyFarmacia.findViewById(R.id.buttonCall).setOnClickListener(ocCall);
        // This tag ties the button to farmaciaMairena in both listeners' switch; tags 2 and 3
        // below do the same for El Viso and the night row.
        lyFarmacia.findViewById(R.id.buttonCall).setTag(1);
        lyFarmacia.findViewById(R.id.buttonMap).setOnClickListener(ocMap);
        lyFarmacia.findViewById(R.id.buttonMap).setTag(1);

        lyFarmacia = v.findViewById(R.id.lViso);
        textNameViso = (TextView) lyFarmacia.findViewById(R.id.textName);
        textPhoneNumberViso = (TextView) lyFarmacia.findViewById(R.id.textPhoneNumber);
        textAddressViso = (TextView) lyFarmacia.findViewById(R.id.textAddress);
        lyFarmacia.findViewById(R.id.buttonCall).setOnClickListener(ocCall);
        lyFarmacia.findViewById(R.id.buttonCall).setTag(2);
        lyFarmacia.findViewById(R.id.buttonMap).setOnClickListener(ocMap);
        lyFarmacia.findViewById(R.id.buttonMap).setTag(2);

        lyFarmacia = v.findViewById(R.id.lNoche);
        textNameNoche = (TextView) lyFarmacia.findViewById(R.id.textName);
        textPhoneNumberNoche = (TextView) lyFarmacia.findViewById(R.id.textPhoneNumber);
        textAddressNoche = (TextView) lyFarmacia.findViewById(R.id.textAddress);
        lyFarmacia.findViewById(R.id.buttonCall).setOnClickListener(ocCall);
        lyFarmacia.findViewById(R.id.buttonCall).setTag(3);
        lyFarmacia.findViewById(R.id.buttonMap).setOnClickListener(ocMap);
        lyFarmacia.findViewById(R.id.buttonMap).setTag(3);

        return v;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Recomputing on each resume keeps the shown day current when the fragment comes back after
     * the duty has changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    /**
     * Zero-based indexes into the Farmacias arrays, taken from the calendar digit minus one.
     */
    int indexFarmaciaMairena;
    int indexFarmaciaViso;

    public void update() {

        // Set when El Viso has no pharmacy for the day, so the update notice appears after the
        // rows are filled.
        boolean actualizar = false;

        // Produces the full weekday name, the day number, "de" and the full month name, in the
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE d 'de' MMMM");
        Calendar cal = Calendar.getInstance();
        Date today = new Date();
        cal.setTime(today);
        // Shifting back nine and a half hours makes the duty day start at 09:30. At 08:00 the
        // shifted time is 22:30 of the previous day, so the previous day's date and pharmacies are
        // still shown.
        cal.add(Calendar.HOUR, -9);
        cal.add(Calendar.MINUTE, -30);
        today = cal.getTime();
        String fecha_dia = sdf.format(today);
        textFecha.setText(fecha_dia);

        // The same Calendar is reused for the reference midnight, so from here on it no longer
        // holds today; today was saved in the previous step.
        cal.set(Calendar.YEAR, 2016);
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DATE, 31);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        Date referencia = cal.getTime();
        // Whole days since the reference. The long division already truncates, so 1.9 days' worth
        // of milliseconds gives 1, and day 1 reads the first character of each calendar string.
        int dia = (int) Math.floor((today.getTime()-referencia.getTime())/(1000*60*60*24));

        // Past day 365 every row is cleared and each pharmacy field is set to null, so the buttons
        // do nothing, and the user is asked to update the app.
        if (dia > 365) {
            farmaciaMairena = null;
            textNameMairena.setText("Mairena");
            textPhoneNumberMairena.setText("");
            textAddressMairena.setText("");
            farmaciaViso = null;
            textNameViso.setText("El Viso");
            textPhoneNumberViso.setText("");
            textAddressViso.setText("");
            farmaciaNoche = null;
            textNameNoche.setText("");
            textPhoneNumberNoche.setText("");
            textAddressNoche.setText("");

            actualizar();

        } else {
            // Character.getNumericValue turns the digit into its value, and subtracting one makes
            // it a zero-based index, so '1' selects the first entry of getFarmaciasMairena.
            indexFarmaciaMairena = Character.getNumericValue(calendarioMairena.charAt(dia - 1)) - 1;
            farmaciaMairena = Farmacias.getInstance().getFarmaciasMairena()[indexFarmaciaMairena];
            textNameMairena.setText("Mairena - " + farmaciaMairena.getName());
            textPhoneNumberMairena.setText(farmaciaMairena.getPhoneNumber());
            textAddressMairena.setText(farmaciaMairena.getAddress());

            indexFarmaciaViso = Character.getNumericValue(calendarioViso.charAt(dia - 1)) - 1;
            // A '0' in the El Viso calendar gives -1, meaning no El Viso pharmacy for that day.
            // The row then shows only the town name, and the notice is raised.
            if (indexFarmaciaViso < 0) {
                actualizar = true;
                farmaciaViso = null;
                textNameViso.setText("El Viso");
                textPhoneNumberViso.setText("");
                textAddressViso.setText("");
            } else {
                farmaciaViso = Farmacias.getInstance().getFarmaciasViso()[indexFarmaciaViso];
                textNameViso.setText("El Viso - " + farmaciaViso.getName());
                textPhoneNumberViso.setText(farmaciaViso.getPhoneNumber());
                textAddressViso.setText(farmaciaViso.getAddress());
            }

            // Odd day counts give the night duty to Mairena and even ones to El Viso; for example,
            // dia 7 copies the Mairena row. The text is copied from the rows just filled, so this
            // step must come after them. When El Viso has none, the night row shows "El Viso" and
            // farmaciaNoche is null.
            if (dia%2 == 1) {
                farmaciaNoche = farmaciaMairena;
                textNameNoche.setText(textNameMairena.getText());
                textPhoneNumberNoche.setText(textPhoneNumberMairena.getText());
                textAddressNoche.setText(textAddressMairena.getText());
            } else {
                farmaciaNoche = farmaciaViso;
                textNameNoche.setText(textNameViso.getText());
                textPhoneNumberNoche.setText(textPhoneNumberViso.getText());
                textAddressNoche.setText(textAddressViso.getText());
            }

            if (actualizar) {
                actualizar();
            }
        }
    }

    /**
     * Shows a long, centered toast asking the user to update the app, used when the calendars
     * cannot give a pharmacy for the day.
     */
    private void actualizar() {
        Toast toast = Toast.makeText(getActivity(), "Actualice la aplicación", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * One digit per day counted from the reference; each digit is the 1-based position of the
     * on-duty pharmacy in getFarmaciasMairena. The string must be at least as long as the largest
     * day count used.
     */
    static private String calendarioMairena = "24526711381524467481335237466816235574516882384577258471136158224726133583724461483557251466836257714736881673822452672238152446748133523746681623557451688238457725847113615811472613358372446148355725146683625771473688167382245267113815244674813352374668162355745168823845772584711361582247261335837244614835572514668362577147368816738222452672238152446748133523746";

    /**
     * Same scheme for El Viso against getFarmaciasViso, where a 0 means no pharmacy that day.
     */
    static private String calendarioViso = "43264522173267745173552645166732643351732116451744326452217326774517355264516673264335173211645174432645221732677451735526451667326433517321164517443264522173267745173552645166732643351732116451744326452217326774517355264516673264335173211645174432645221732677451735526451667326433517321164517443264522173267745173552645451735526451667326433517321164517443264522173";

}
