package com.valtaza.camera.kit.height;

/**
 * A name and value row of the altimeter's help, such as the phone's resolution.
 */
public class AltimeterRetItem {
    public String name;
    public String value;

    /**
     * Stored as given, so a null name or value passes through to whatever shows the row.
     */
    public AltimeterRetItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
