/*
 * Checks the altimeter guide screen: its next button steps through the images, and its help dialog
 * lists three steps with numbered hints plus a resolution row. The help test fixes the screen size
 * with qualifiers, and the first row's "Phone resolution: medium" hint is checked under that size.
 */
package com.valtaza.camera.kit.height;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class AltimeterDefActivityTest {

    private static String text(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition returns null for a row that has no bound holder, so
        // calling this for such a row throws a NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void eachStepSetsItsImage() {
        AltimeterDefActivity activity = Robolectric.buildActivity(AltimeterDefActivity.class).setup().get();
        // Each value is compared with the resource id that the step image was created from. The
        // fourth value equals the first, so the test expects three clicks on next to bring the
        // first image back.
        int[] expected = {2131231282, 2131231280, 2131231281, 2131231282};
        for (int res : expected) {
            assertEquals(res, shadowOf(activity.mDataBinding.ivStep.getDrawable()).getCreatedFromResId());
            activity.mDataBinding.tvNext.performClick();
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void helpListsTheStepsWithHintsThenThePhoneResolution() {
        AltimeterDefActivity activity = Robolectric.buildActivity(AltimeterDefActivity.class).setup().get();
        activity.mDataBinding.tvHelp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rvHelp);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.ck_step_ground), text(list, 0, R.id.tv_name));
        String first = text(list, 0, R.id.tv_altimeter_hint);
        // The first row's hint holds items 1 and 2 but not 3, and the second row's hint holds item
        // 3, so the numbering carries on across rows.
        assertTrue(first.startsWith("1、Phone resolution: medium") && first.contains("2、") && !first.contains("3、"));
        assertTrue(text(list, 1, R.id.tv_altimeter_hint).contains("3、"));
        View row0 = list.findViewHolderForAdapterPosition(0).itemView;
        // The first row shows its divider line; the second row hides it.
        assertEquals(View.VISIBLE, row0.findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.line).getVisibility());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels + "×"
                + activity.getResources().getDisplayMetrics().heightPixels, text(dialog.findViewById(R.id.rvValue), 0, R.id.tv_res_size));

        row0.findViewById(R.id.iv_altimeter_unit).performClick();
        assertFalse(dialog.isShowing());
    }
}
