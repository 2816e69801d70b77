/*
 * Builds the binding object for each layout id the app inflates. Five layouts get a binding built
 * straight from the root view. The rest first go through views, which walks the inflated tree and
 * fills an array with the views listed in that binding's sViewsWithIds, each at its slot; the
 * slots are then cast and passed to the Impl constructor in the order it takes them. Unknown
 * layouts, multi-root inflation and tag lookups get null or 0 back.
 */
package flc.ast;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.databinding.*;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * The app's binding mapper, in place of the one the data-binding compiler generates: builds the binding
 * of each layout the app inflates. The hand-written Impl classes take their views in ascending id
 * order, which is not their slot order in sViewsWithIds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int layoutId) {
        // Holds the current layout's views by slot; every index read below is at least 1.
        Object[] b;
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBinding(c, v);
            case R.layout.activity_search:
                return new ActivitySearchBinding(c, v);
            case R.layout.activity_select_pic:
                return new ActivitySelectPicBinding(c, v);
            case R.layout.activity_shot:
                return new ActivityShotBinding(c, v);
            case R.layout.fragment_home:
                return new FragmentHomeBinding(c, v);
            case R.layout.activity_identification_record:
                // Each cast must match the view type at that slot. A wrong index throws
                // ClassCastException at inflation, and an empty slot passes null to the
                // constructor.
                b = views(v, ActivityIdentificationRecordBindingImpl.sViewsWithIds);
                return new ActivityIdentificationRecordBindingImpl(c, v, (RelativeLayout) b[3], (ImageView) b[1], (TextView) b[4], (RecyclerView) b[5], (TextView) b[2]);
            case R.layout.activity_identification_result:
                b = views(v, ActivityIdentificationResultBindingImpl.sViewsWithIds);
                return new ActivityIdentificationResultBindingImpl(c, v, (RelativeLayout) b[3], (ImageView) b[6], (ImageView) b[1], (RoundImageView) b[5], (RelativeLayout) b[7], (StkTextView) b[4], (TextView) b[9], (StkTextView) b[8], (StkTextView) b[10], (TextView) b[2]);
            case R.layout.activity_move:
                b = views(v, ActivityMoveBindingImpl.sViewsWithIds);
                return new ActivityMoveBindingImpl(c, v, (ImageView) b[1], (StkTextView) b[5], (ImageView) b[6], (TextView) b[3], (RecyclerView) b[4], (TextView) b[2]);
            case R.layout.activity_resource:
                b = views(v, ActivityResourceBindingImpl.sViewsWithIds);
                // The longest mapping: 27 views from slots 1 to 27, given in constructor order
                // rather than slot order (slot 20 comes second), so any change to the slots and to
                // the arguments must be made together.
                return new ActivityResourceBindingImpl(c, v, (RelativeLayout) b[6], (TextView) b[20], (ImageView) b[1], (StkLinearLayout) b[9], (StkLinearLayout) b[13], (StkLinearLayout) b[17], (StkLinearLayout) b[15], (LinearLayout) b[22], (StkLinearLayout) b[19], (StkLinearLayout) b[11], (RecyclerView) b[21], (HorizontalScrollView) b[7], (TextView) b[8], (TextView) b[12], (TextView) b[16], (TextView) b[14], (TextView) b[2], (TextView) b[23], (TextView) b[26], (TextView) b[25], (TextView) b[4], (TextView) b[27], (TextView) b[24], (TextView) b[5], (TextView) b[3], (TextView) b[18], (TextView) b[10]);
            case R.layout.activity_see_pic:
                b = views(v, ActivitySeePicBindingImpl.sViewsWithIds);
                // This constructor takes the root view first and the component last, unlike every
                // other case here.
                return new ActivitySeePicBindingImpl(v, (ImageView) b[1], (TextView) b[2], c);
            case R.layout.activity_see_video:
                b = views(v, ActivitySeeVideoBindingImpl.sViewsWithIds);
                return new ActivitySeeVideoBindingImpl(c, v, (StandardGSYVideoPlayer) b[1]);
            case R.layout.activity_shot_result:
                b = views(v, ActivityShotResultBindingImpl.sViewsWithIds);
                // The two custom image views, ImageViewTouch and RotateImageView, are read from
                // slots 3 and 4 of this layout.
                return new ActivityShotResultBindingImpl(c, v, (ImageViewTouch) b[3], (ImageView) b[1], (RotateImageView) b[4], (TextView) b[2], (TextView) b[5], (TextView) b[6]);
            case R.layout.activity_word_details:
                b = views(v, ActivityWordDetailsBindingImpl.sViewsWithIds);
                return new ActivityWordDetailsBindingImpl(c, v, (RelativeLayout) b[3], (FrameLayout) b[4], (ImageView) b[1], (TextView) b[2]);
            case R.layout.dialog_clean:
                b = views(v, DialogCleanBindingImpl.sViewsWithIds);
                return new DialogCleanBindingImpl(c, v, (StkTextView) b[1], (TextView) b[2]);
            case R.layout.dialog_compress_result:
                b = views(v, DialogCompressResultBindingImpl.sViewsWithIds);
                return new DialogCompressResultBindingImpl(c, v, (TextView) b[1]);
            case R.layout.dialog_copy:
                b = views(v, DialogCopyBindingImpl.sViewsWithIds);
                return new DialogCopyBindingImpl(c, v, (StkEditText) b[1], (StkTextView) b[2], (TextView) b[3]);
            case R.layout.dialog_decompress:
                b = views(v, DialogDecompressBindingImpl.sViewsWithIds);
                return new DialogDecompressBindingImpl(c, v, (StkTextView) b[2], (TextView) b[3], (TextView) b[1]);
            case R.layout.dialog_decompress_result:
                b = views(v, DialogDecompressResultBindingImpl.sViewsWithIds);
                return new DialogDecompressResultBindingImpl(c, v, (TextView) b[1]);
            case R.layout.dialog_delete:
                b = views(v, DialogDeleteBindingImpl.sViewsWithIds);
                return new DialogDeleteBindingImpl(c, v, (StkTextView) b[1], (TextView) b[2]);
            case R.layout.dialog_import:
                b = views(v, DialogImportBindingImpl.sViewsWithIds);
                return new DialogImportBindingImpl(c, v, (TextView) b[3], (TextView) b[1], (TextView) b[2]);
            case R.layout.dialog_more:
                b = views(v, DialogMoreBindingImpl.sViewsWithIds);
                return new DialogMoreBindingImpl(c, v, (TextView) b[2], (TextView) b[1]);
            case R.layout.dialog_move:
                b = views(v, DialogMoveBindingImpl.sViewsWithIds);
                return new DialogMoveBindingImpl(c, v, (StkTextView) b[1], (TextView) b[2]);
            case R.layout.dialog_rename:
                b = views(v, DialogRenameBindingImpl.sViewsWithIds);
                return new DialogRenameBindingImpl(c, v, (StkEditText) b[1], (StkTextView) b[2], (TextView) b[3]);
            case R.layout.dialog_save:
                b = views(v, DialogSaveBindingImpl.sViewsWithIds);
                return new DialogSaveBindingImpl(c, v, (StkEditText) b[1], (StkTextView) b[2], (TextView) b[3]);
            case R.layout.fragment_decompress:
                b = views(v, FragmentDecompressBindingImpl.sViewsWithIds);
                return new FragmentDecompressBindingImpl(c, v, (RelativeLayout) b[2], (TextView) b[3], (RecyclerView) b[4], (TextView) b[1]);
            case R.layout.fragment_text_identification:
                b = views(v, FragmentTextIdentificationBindingImpl.sViewsWithIds);
                return new FragmentTextIdentificationBindingImpl(c, v, (RelativeLayout) b[2], (RelativeLayout) b[5], (StkTextView) b[3], (TextView) b[1], (StkTextView) b[4]);
            // Layouts not listed get no binding, so a caller inflating one through data binding
            // receives null.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        // Bindings over several root views are not built; every such request gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No layout is found by tag; 0 is returned for any tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only binding resource id 0 has a name, _all, the id data binding uses for all-variable
        // updates; other ids map to null.
        return id == 0 ? "_all" : null;
    }

    private static Object[] views(View root, SparseIntArray viewsWithIds) {
        // The array is sized one past the number of ids. A table of 3 ids gives indexes 0 to 3,
        // matching the cases above that read up to b[3].
        return androidx.databinding.DataBinderMapperImpl.mapViews(root, viewsWithIds.size() + 1, viewsWithIds);
    }
}
