/*
 * Holds the fixed list of pharmacies for the two towns, built by the private constructor on the
 * first getInstance call and shared after that. DeGuardiaFragment picks entries by index from
 * getFarmaciasMairena and getFarmaciasViso. The array order is therefore part of the duty
 * calendars: reordering entries changes which pharmacy a calendar digit names.
 */
package com.belsalin.android.farmacias;

/**
 * Singleton responsable de la obtención de las farmacias. Internamente mantiene las farmacias en dos
 * arrays separados por nucleo
 */
public class Farmacias {
    /**
     * Eight entries at indexes 0 to 7, matched by Mairena calendar digits 1 to 8.
     */
    private Farmacia[] farmaciasMairena;
    /**
     * Seven entries at indexes 0 to 6, matched by El Viso calendar digits 1 to 7.
     */
    private Farmacia[] farmaciasViso;

    /**
     * Null until the first getInstance call; after that, every caller gets this same object.
     */
    private static Farmacias instance = null;

    public static Farmacias getInstance(){
        if(instance == null){
            instance = new Farmacias();
        }
        return instance;
    }

    /**
     * Returns the internal array itself, so a caller that writes to it changes the list for
     * everyone.
     */
    public Farmacia[] getFarmaciasMairena(){
        return farmaciasMairena;
    }

    public Farmacia[] getFarmaciasViso(){
        return farmaciasViso;
    }

    /**
     * Constructor de la clase en el que se instancian las Farmacias. Se debe utilizar el método getInstance
     * para obtener un objeto de la clase.
     */
    private Farmacias(){
        // Inicializa las farmacias de mairena
        farmaciasMairena = new Farmacia[8];
        // Each entry holds the name, the phone used both for display and for tel: URIs, the
        // address, then latitude and longitude in degrees as floats passed to the map screen.
        farmaciasMairena[0] = new Farmacia("Ballesteros Montoro", "95-5942032","Daóiz 8",
                37.372936f,-5.747066f);
        farmaciasMairena[1] = new Farmacia("Guillen Jiménez", "95-5943137","Ancha 59",
                37.374030f,-5.745239f);
        farmaciasMairena[2] = new Farmacia("Jiménez Jiménez", "95-5942079","Cervantes 17",
                37.372944f,-5.754415f);
        farmaciasMairena[3] = new Farmacia("Ortega Núñez", "95-5942116","Marchenilla 37",
                37.370533f,-5.753144f);
        farmaciasMairena[4] = new Farmacia("Juárez Manzano", "95-5744599","Benajete 53",
                37.369960f,-5.756813f);
        farmaciasMairena[5] = new Farmacia("Sánchez Valencia", "95-5746069","Alcalde Retamino 45",
                37.377247f,-5.744326f);
        farmaciasMairena[6] = new Farmacia("Carrasco Carrasco", "95-5748818","Av. Vereda San Agustín 36",
                37.376080f,-5.756408f);
        farmaciasMairena[7] = new Farmacia("Fluja Vazquez", "955744800","Paseo Adelfas s/n. El Prior",
                37.371400f,-5.764594f);

        // Inicializar las farmacias de El Viso
        farmaciasViso = new Farmacia[7];
        farmaciasViso[0] = new Farmacia("José Luis de los Santos", "95-5945031","Rosario 60 paralela c/Corredera cerca Ayunt",
                37.388775f,-5.720841f);
        farmaciasViso[1] = new Farmacia("Manuel León Buide", "95-5740779","Corredera 319 carrt. arriba dirección Carmona",
                37.392487f,-5.717662f);
        farmaciasViso[2] = new Farmacia("Francisco-Emilia Mª Piñero", "95-5945476","Calderon de la Barca 2 junto Centro Salud",
                37.383694f,-5.725605f);
        farmaciasViso[3] = new Farmacia("Léon López", "95-5945227","Corredera 51 frente Plaza de Abastos",
                37.386734f,-5.722784f);
        farmaciasViso[4] = new Farmacia("Jiménez León", "95-5740331","Manuel Jiménez Leon 81 c/ del Cementerio",
                37.389526f,-5.725258f);
        farmaciasViso[5] = new Farmacia("Librada Moreno de los Santos", "95-5945019"," La Muela 20, junto a la Recovera",
                37.385124f,-5.723904f);
        farmaciasViso[6] = new Farmacia("Andrades Ponce, ", "95-5946255","Fray Bartolomé de las Casas 54 frente al instituto Blas Infante",
                37.394905f,-5.719512f);
    }
}
