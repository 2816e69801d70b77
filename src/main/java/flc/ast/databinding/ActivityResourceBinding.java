/*
 * Holds the screen's 27 views as public final fields that the constructor copies from its
 * arguments, one to one. A subclass supplies the ViewDataBinding binding methods, which are not
 * implemented here. It must pass the views in exactly the parameter order below: most of them
 * share the TextView type, so a swap would still compile.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Base of ActivityResourceBindingImpl: the views of the resource screen, in the order the Impl passes them.
 */
public abstract class ActivityResourceBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final TextView emptyView;
    public final ImageView ivBack;
    public final StkLinearLayout llZip;
    public final StkLinearLayout llXls;
    public final StkLinearLayout llFile;
    public final StkLinearLayout llPpt;
    public final LinearLayout llEditBar;
    public final StkLinearLayout llNotepad;
    public final StkLinearLayout llDoc;
    public final RecyclerView rvResourceList;
    /**
     * Despite its prefix, llTabs is a HorizontalScrollView and not a layout, and such a view hosts
     * a single direct child, so tabs go inside that child.
     */
    public final HorizontalScrollView llTabs;
    public final TextView zipIndicator;
    public final TextView xlsIndicator;
    public final TextView fileIndicator;
    public final TextView pptIndicator;
    public final TextView tvFinish;
    public final TextView tvCompress;
    public final TextView tvCopy;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvMore;
    public final TextView tvMove;
    public final TextView tvSelect;
    public final TextView tvTitle;
    public final TextView notepadIndicator;
    public final TextView docIndicator;

    /**
     * The parameters follow no grouping: tab layouts, indicators and edit-bar actions are mixed,
     * and notepadIndicator and docIndicator come last, after tvTitle. A caller that matches by
     * position must keep this exact sequence.
     */
    public ActivityResourceBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout container, TextView emptyView, ImageView ivBack, StkLinearLayout llZip, StkLinearLayout llXls, StkLinearLayout llFile, StkLinearLayout llPpt, LinearLayout llEditBar, StkLinearLayout llNotepad, StkLinearLayout llDoc, RecyclerView rvResourceList, HorizontalScrollView llTabs, TextView zipIndicator, TextView xlsIndicator, TextView fileIndicator, TextView pptIndicator, TextView tvFinish, TextView tvCompress, TextView tvCopy, TextView tvDelete, TextView tvEdit, TextView tvMore, TextView tvMove, TextView tvSelect, TextView tvTitle, TextView notepadIndicator, TextView docIndicator) {
        // Passing 0 as the local field count tells ViewDataBinding there are no observable fields
        // to track, so this binding only exposes views and never reacts to data changes.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.llZip = llZip;
        this.llXls = llXls;
        this.llFile = llFile;
        this.llPpt = llPpt;
        this.llEditBar = llEditBar;
        this.llNotepad = llNotepad;
        this.llDoc = llDoc;
        this.rvResourceList = rvResourceList;
        this.llTabs = llTabs;
        this.zipIndicator = zipIndicator;
        this.xlsIndicator = xlsIndicator;
        this.fileIndicator = fileIndicator;
        this.pptIndicator = pptIndicator;
        this.tvFinish = tvFinish;
        this.tvCompress = tvCompress;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvMore = tvMore;
        this.tvMove = tvMove;
        this.tvSelect = tvSelect;
        this.tvTitle = tvTitle;
        this.notepadIndicator = notepadIndicator;
        this.docIndicator = docIndicator;
    }
}
