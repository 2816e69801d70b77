/*
 * Keeps the resource type chosen on the home fragment; on grant it writes that type into the
 * shared static ResourceActivity.resourceType, then starts ResourceActivity, so the most recent
 * grant decides the value.
 */
package callbacks;

import flc.ast.activity.ResourceActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class ResourcePermissionCallback extends StkPermissionHelper.ACallback {

    public final HomeFragment fragment;
    public final int resourceType;

    public ResourcePermissionCallback(HomeFragment fragment, int resourceType) {
        this.fragment = fragment;
        this.resourceType = resourceType;
    }

    @Override
    public void onGranted() {
        ResourceActivity.resourceType = resourceType;
        fragment.startActivity(ResourceActivity.class);
    }
}
