/*
 * Routes a click to the action chosen by viewType: 0 toggles orientation and 1 goes back on a
 * SeeVideoActivity, and any other value finishes a SeePicActivity.
 */
package flc.ast.activity;

import android.view.View;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * 点击事件监听
 */
public final class ClickListener implements View.OnClickListener {

    public final int viewType;
    public final BaseNoModelActivity activity;

    public ClickListener(BaseNoModelActivity activity, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The casts require the activity passed in to match the viewType, so a mismatch throws
        // ClassCastException only when the click happens.
        switch (viewType) {
            case 0:
                //横竖屏按钮
                ((SeeVideoActivity) activity).orientationUtils.resolveByClick();
                break;
            case 1:
                //返回
                ((SeeVideoActivity) activity).onBackPressed();
                break;
            default:
                ((SeePicActivity) activity).finish();
        }
    }
}
