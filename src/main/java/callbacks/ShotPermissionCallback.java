/*
 * Once the permission is granted, starts ShotActivity from the held text-identification fragment;
 * like the other permission callbacks, only onGranted is overridden.
 */
package callbacks;

import flc.ast.activity.ShotActivity;
import flc.ast.fragment.TextIdentificationFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class ShotPermissionCallback extends StkPermissionHelper.ACallback {

    public final TextIdentificationFragment fragment;

    public ShotPermissionCallback(TextIdentificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(ShotActivity.class);
    }
}
