package com.valtaza.more;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ads.bridge.AdCallbackBridge;
import flc.ast.R;
import stark.common.basic.base.BaseNoModelActivity;

/**
 * A page of more information: the title in {@link #EXTRA_TITLE} over the text in {@link #EXTRA_CONTENT}; its title
 * bar goes back.
 */
public class CommonMoreInfoActivity extends BaseNoModelActivity<ViewDataBinding> {

    /**
     * Intent extra keys; a missing extra leaves its text view empty.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    public int onCreate() {
        return R.layout.activity_more_info;
    }

    @Override
    public void initView() {
        AdCallbackBridge titleBarListener = new AdCallbackBridge(this, 0);
        findViewById(R.id.tvBack).setOnClickListener(titleBarListener::onLeftClick);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        ((TextView) findViewById(R.id.tvContent)).setText(getIntent().getStringExtra(EXTRA_CONTENT));
    }
}
