/*
 * Opens SearchActivity from the held home fragment once the permission is granted; only onGranted
 * is overridden, so denial keeps the base callback's behaviour.
 */
package callbacks;

import flc.ast.activity.SearchActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class SearchPermissionCallback extends StkPermissionHelper.ACallback {

    public final HomeFragment fragment;

    public SearchPermissionCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(SearchActivity.class);
    }
}
