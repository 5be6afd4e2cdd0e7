/*
 * Holds one list entry's five strings exactly as given to the constructor and exposes them only
 * through getters. Nothing checks them, so null or empty values pass through unchanged.
 */
package com.sollevo.android.Classe;

public class Categorie {

    private String titre;
    private String description;
    private String action;
    private String number;
    private String lien;

    /**
     * The argument order matches the order in which Activity_SplashScreen reads its arrays:
     * titles, descriptions, actions, numbers, links.
     */
    public Categorie(String titre, String description, String action, String number, String lien) {
        this.titre = titre;
        this.description = description;
        this.action = action;
        this.number = number;
        this.lien = lien;
    }

    public String getTitre() {
        return titre;
    }

    public String getDescription() {
        return description;
    }

    public String getAction() {
        return action;
    }

    public String getNumber() {
        return number;
    }

    public String getLien() {
        return lien;
    }
}
