/*
 * Maps each Flash constant's ordinal to a case number from 1 to 4, so switches over Flash do not
 * depend on the enum's order. Each assignment is guarded against a missing constant, and any
 * unassigned slot stays 0.
 */
package camera.events;

import com.otaliastudios.cameraview.controls.Flash;

public abstract class FlashSwitchMap {
    public static final int[] $SwitchMap$com$otaliastudios$cameraview$controls$Flash = new int[Flash.values().length];

    static {
        int[] s = $SwitchMap$com$otaliastudios$cameraview$controls$Flash;
        try {
            s[Flash.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            s[Flash.ON.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            s[Flash.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            s[Flash.TORCH.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
