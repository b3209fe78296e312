package com.galnonor.ltech.islamickotha.customlistviewvolley;

/**
 * One row of a network list: title, description and the URL of its image.
 */
public class RowItem {
    private String titel, description, prev;

    public RowItem(String titel, String description, String prev) {
        this.titel = titel;
        this.description = description;
        this.prev = prev;
    }

    public String getTitel() {
        return titel;
    }

    public String getDescription() {
        return description;
    }

    public String getPrev() {
        return prev;
    }
}
