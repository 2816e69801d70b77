/*
 * Shows two lists in a dialog, one for the step adapter and one for the value adapter, each with a
 * vertical layout. Tapping a step row's image goes through a delegating handler to
 * onStepChildClick, which closes the dialog.
 */
package com.valtaza.camera.kit.height;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import player.DelegatingHandler;

/**
 * The altimeter's help: the rows of its steps, then the rows of the phone's own values. Tapping a step's image closes
 * the help.
 */
public class AltimeterHelpDialog extends Dialog {

    /**
     * Supplied by the caller and attached in onCreate; the step adapter also gets the image click
     * listener.
     */
    private final BaseQuickAdapter<?, ?> mStepAdapter;
    private final BaseQuickAdapter<?, ?> mValueAdapter;

    public AltimeterHelpDialog(@NonNull Context context, BaseQuickAdapter<?, ?> stepAdapter,
                               BaseQuickAdapter<?, ?> valueAdapter) {
        super(context);
        mStepAdapter = stepAdapter;
        mValueAdapter = valueAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_altimeter_help);
        // Only taps on this image view in a step row reach the child click listener.
        mStepAdapter.addChildClickViewIds(R.id.iv_altimeter_unit);
        // The handler keeps this dialog and forwards the click to onStepChildClick.
        mStepAdapter.setOnItemChildClickListener(new DelegatingHandler(this, 0));
        RecyclerView stepList = findViewById(R.id.rvHelp);
        stepList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The lists are looked up after setContentView, since findViewById needs the content in
        // place.
        stepList.setAdapter(mStepAdapter);
        RecyclerView valueList = findViewById(R.id.rvValue);
        valueList.setLayoutManager(new LinearLayoutManager(getContext()));
        valueList.setAdapter(mValueAdapter);
    }

    /**
     * Ignores which row or view was tapped; any tap on a step image closes the dialog.
     */
    public static void onStepChildClick(AltimeterHelpDialog dialog, BaseQuickAdapter<?, ?> adapter, View view,
            int position) {
        dialog.dismiss();
    }
}
