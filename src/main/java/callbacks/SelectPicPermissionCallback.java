/*
 * Starts SelectPicActivity from the held text-identification fragment when the permission is
 * granted; the fragment is fixed at construction and nothing runs on denial here.
 */
package callbacks;

import flc.ast.activity.SelectPicActivity;
import flc.ast.fragment.TextIdentificationFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelectPicPermissionCallback extends StkPermissionHelper.ACallback {

    public final TextIdentificationFragment fragment;

    public SelectPicPermissionCallback(TextIdentificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(SelectPicActivity.class);
    }
}
