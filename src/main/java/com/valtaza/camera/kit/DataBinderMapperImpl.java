/*
 * Resolves a layout id to the binding class of one of the four camera kit screens, each built from
 * a single root view. The app-level DataBinderMapperImpl merges this mapper with the other
 * modules' mappers, so a null result here leaves the layout to those mappers.
 */
package com.valtaza.camera.kit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.camera.kit.databinding.ActivityCkAltimeterDefBindingImpl;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBindingImpl;
import com.valtaza.camera.kit.databinding.ActivityCkIdCameraBindingImpl;
import com.valtaza.camera.kit.databinding.ActivityCkPicPreviewBindingImpl;

import flc.ast.R;

/**
 * Maps the camera kit's layouts to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The ids come from flc.ast.R, so they match the ids assigned in the app's own build.
        if (layoutId == R.layout.activity_ck_camera) {
            return new ActivityCkCameraBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_ck_pic_preview) {
            return new ActivityCkPicPreviewBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_ck_id_camera) {
            return new ActivityCkIdCameraBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_ck_altimeter_def) {
            return new ActivityCkAltimeterDefBindingImpl(component, view);
        }
        // Any layout outside the four camera kit screens gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No camera kit layout binds several root views, so the array form always gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The layouts carry no binding tags.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 0 is the _all variable, and every other variable id has no name in this module.
        return id == 0 ? "_all" : null;
    }
}
