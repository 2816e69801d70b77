/*
 * Permission callback bound to a ShotActivity. Its onGranted starts SelectPicActivity from that
 * activity, and no action is defined here for any other outcome.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ShotPermissionCallback extends StkPermissionHelper.ACallback {
    public final ShotActivity activity;

    public ShotPermissionCallback(ShotActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        activity.startActivity(SelectPicActivity.class);
    }
}
