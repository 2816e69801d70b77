package com.valtaza.camera.kit.height;

/**
 * The altimeter's steps, in the order the user aims the camera: at the ground at their feet, at the foot of the
 * object, at its top.
 */
public enum AltimeterStep {
    /**
     * Keep this declaration order: it follows the aiming order and fixes each step's ordinal().
     */
    GROUND, BOTTOM, TOP
}
