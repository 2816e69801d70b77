package com.valtaza.camera.kit.height;

/**
 * A row of the altimeter's help: a title with its icon.
 */
public class AltimeterModeItem {
    public String title;
    public int iconRes;

    /**
     * Both fields are public and mutable; neither is checked, so a null title or zero icon is kept
     * as given.
     */
    public AltimeterModeItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
