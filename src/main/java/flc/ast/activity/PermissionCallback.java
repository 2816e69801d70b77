/*
 * When the requested permission is granted, starts document creation on the given activity through
 * IdentificationResultActivity.invokeCreateWord; this class handles no other outcome.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PermissionCallback extends StkPermissionHelper.ACallback {

    public final IdentificationResultActivity activity;

    public PermissionCallback(IdentificationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        IdentificationResultActivity.invokeCreateWord(this.activity);
    }
}
