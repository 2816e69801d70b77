package com.valtaza.camera.kit.height;

/**
 * Told which step the altimeter is at.
 */
public interface AltimeterStepListener {
    /**
     * Called with the step the altimeter has just moved to.
     */
    void setAltimeterStep(AltimeterStep altimeterStep);
}
