/*
 * Receives the name entered in the copy dialog on the search screen and starts a SearchCopyTask
 * through RxUtil to copy SearchActivity's chosen item.
 */
package flc.ast.activity;

import listener.CopyListener;

import stark.common.basic.utils.RxUtil;

/**
 * 搜索复制弹框监听
 */
public final class SearchCopyDispatcher implements CopyListener {

    public final SearchActivity activity;

    public SearchCopyDispatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startCopy(String content) {
        RxUtil.create(new SearchCopyTask(this, content));
    }
}
