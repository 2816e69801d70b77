package com.valtaza.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Views of the filter camera: the preview with its draggable watermark, the option bar on top, the record bar below,
 * the recording timer and the hint shown before recording.
 */
public abstract class ActivityCkCameraBinding extends ViewDataBinding {

    /** The option bar: back, flash mode and the watermark switch. It is hidden while recording. */
    public static final class OptionLayout {
        public final View optionBar;
        public final TextView tvBack;
        public final TextView tvFlash;
        public final TextView tvWatermark;

        public OptionLayout(View optionBar, TextView tvBack, TextView tvFlash, TextView tvWatermark) {
            this.optionBar = optionBar;
            this.tvBack = tvBack;
            this.tvFlash = tvFlash;
            this.tvWatermark = tvWatermark;
        }
    }

    /** The record bar: filter choice, picture or video mode, and the record button. */
    public static final class RecordLayout {
        public final TextView tvFilterPrev;
        public final TextView tvFilter;
        public final TextView tvFilterNext;
        public final TextView tvModePicture;
        public final TextView tvModeVideo;
        public final ImageView recordButton;

        public RecordLayout(TextView tvFilterPrev, TextView tvFilter, TextView tvFilterNext, TextView tvModePicture,
                            TextView tvModeVideo, ImageView recordButton) {
            this.tvFilterPrev = tvFilterPrev;
            this.tvFilter = tvFilter;
            this.tvFilterNext = tvFilterNext;
            this.tvModePicture = tvModePicture;
            this.tvModeVideo = tvModeVideo;
            this.recordButton = recordButton;
        }
    }

    public final CameraView cameraView;
    public final TextView watermarkView;
    public final OptionLayout optionLayout;
    public final TextView recordTimeView;
    public final View preRecordView;
    public final RecordLayout recordLayout;

    protected ActivityCkCameraBinding(DataBindingComponent _bindingComponent, View _root, CameraView cameraView,
                                      TextView watermarkView, OptionLayout optionLayout, TextView recordTimeView,
                                      View preRecordView, RecordLayout recordLayout) {
        // Passes 0 to the base because the layout has no observed fields.
        super(_bindingComponent, _root, 0);
        this.cameraView = cameraView;
        this.watermarkView = watermarkView;
        this.optionLayout = optionLayout;
        this.recordTimeView = recordTimeView;
        this.preRecordView = preRecordView;
        this.recordLayout = recordLayout;
    }
}
