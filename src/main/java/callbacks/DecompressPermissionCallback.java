/*
 * On grant, stores 11 in the static ResourceActivity.resourceType and then starts ResourceActivity
 * from the held decompress fragment; denial is left to the base callback.
 */
package callbacks;

import flc.ast.activity.ResourceActivity;
import flc.ast.fragment.DecompressFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class DecompressPermissionCallback extends StkPermissionHelper.ACallback {

    public final DecompressFragment fragment;

    public DecompressPermissionCallback(DecompressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        ResourceActivity.resourceType = 11;
        fragment.startActivity(ResourceActivity.class);
    }
}
