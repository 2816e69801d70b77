/*
 * Takes the name typed in the copy dialog and starts a ResourceCopyTask through RxUtil, which
 * copies the ResourceActivity's chosen item under that name.
 */
package flc.ast.activity;

import listener.CopyListener;

import stark.common.basic.utils.RxUtil;

/**
 * 复制弹框监听
 */
public final class CopyDialogListener implements CopyListener {

    public final ResourceActivity activity;

    public CopyDialogListener(ResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startCopy(String content) {
        RxUtil.create(new ResourceCopyTask(this, content));
    }
}
