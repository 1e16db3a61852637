/*
 * Holds one pharmacy's name, phone number, address and map coordinates. The constructor sets every
 * field and there are no setters, so a Farmacia only changes if it is rebuilt.
 */
package com.belsalin.android.farmacias;

/**
 * Farmacia con su nombre, teléfono, dirección y posición en el mapa
 */
public class Farmacia {
    private String name;
    private String phoneNumber;
    private String address;
    /**
     * Coordinates are floats, so widening them to double, as LatLng does, can print extra rounding
     * digits rather than the decimal written.
     */
    private float lat;
    private float lng;

    /**
     * Constructor de la clase
     */
    public Farmacia(String name, String phoneNumber, String address, float lat, float lng) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }
}
