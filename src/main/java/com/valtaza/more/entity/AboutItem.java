package com.valtaza.more.entity;

/**
 * A row of an about list.
 */
public class AboutItem {
    /**
     * Set once, so a row's title never changes.
     */
    private final String title;

    public AboutItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
