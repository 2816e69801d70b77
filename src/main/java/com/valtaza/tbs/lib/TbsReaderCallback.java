package com.valtaza.tbs.lib;

import com.tencent.smtt.sdk.TbsReaderView;

/**
 * The reader view's callback; the reader's actions need nothing from the screen.
 */
public class TbsReaderCallback implements TbsReaderView.ReaderCallback {

    /**
     * Every action of the reader is ignored.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
