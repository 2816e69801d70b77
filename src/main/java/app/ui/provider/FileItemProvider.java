/*
 * Binds one of five kinds of list row, chosen once by the viewType passed to the constructor. Type
 * 0 is an identification record, 1 a media file, 2 a selectable media thumbnail, 3 an altimeter
 * mode card with a numbered hint, and any other value an altimeter result. getLayoutId picks the
 * row layout for the same viewType. convert casts each item to the class that type expects, so a
 * provider must only receive items of that class.
 */
package app.ui.provider;

import android.graphics.Color;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.camera.kit.height.AltimeterModeItem;
import com.valtaza.camera.kit.height.AltimeterRetItem;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.bean.IdentificationBean;
import flc.ast.bean.MediaBean;

import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.view.RoundImageView;

public final class FileItemProvider extends BaseItemProvider {
    public final int viewType;

    public FileItemProvider(int viewType) {
        this.viewType = viewType;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        // Branches resolve from the innermost outward: any type other than 0 to 3 binds first, and
        // type 0 is handled by the code after all the ifs.
        int type = this.viewType;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        AltimeterRetItem altimeterRetItem = (AltimeterRetItem) item;
                        baseViewHolder.setText(R.id.tv_res_mode, altimeterRetItem.name);
                        baseViewHolder.setText(R.id.tv_res_size, altimeterRetItem.value);
                        return;
                    }
                    AltimeterModeItem modeItem = (AltimeterModeItem) item;
                    int adapterPosition = baseViewHolder.getAdapterPosition();
                    baseViewHolder.setText(R.id.tv_name, modeItem.title);
                    baseViewHolder.setImageResource(R.id.iv_altimeter_unit, modeItem.iconRes);
                    TextView textView = (TextView) baseViewHolder.getView(R.id.tv_altimeter_hint);
                    int lineCount = adapterPosition != 0 ? 3 : 2;
                    // Builds the numbered hint text span by span.
                    SpanUtils spanUtils = SpanUtils.with(textView);
                    int index = 0;
                    while (index < lineCount) {
                        int next = index + 1;
                        // Each line starts with its 1-based number and the U+3001 separator.
                        spanUtils.append(next + "\u3001");
                        spanUtils.append(ResUtil.getStr(R.string.test_phone_OSresolution));
                        // Two-line hints use the x and then the broad resolution labels.
                        // Three-line hints put the bit resolution label in front.
                        if (lineCount == 2) {
                            if (index == 0) {
                                spanUtils.append(ResUtil.getStr(R.string.x_resolution));
                            } else {
                                spanUtils.append(ResUtil.getStr(R.string.broad_resolution));
                            }
                        } else if (index == 0) {
                            spanUtils.append(ResUtil.getStr(R.string.bit_resolution));
                        } else if (index == 1) {
                            spanUtils.append(ResUtil.getStr(R.string.x_resolution));
                        } else {
                            spanUtils.append(ResUtil.getStr(R.string.broad_resolution));
                        }
                        // Applies to the resolution label appended just before, not to the whole
                        // line.
                        spanUtils.setForegroundColor(Color.parseColor("#FF0000"));
                        spanUtils.append(", ");
                        // The closing label follows the same pattern: physical altimeter and then
                        // height calculation, with camera altimeter in front for three lines.
                        if (lineCount == 2) {
                            if (index == 0) {
                                spanUtils.append(ResUtil.getStr(R.string.physical_altimeter));
                            } else {
                                spanUtils.append(ResUtil.getStr(R.string.height_calculation));
                            }
                        } else if (index == 0) {
                            spanUtils.append(ResUtil.getStr(R.string.camera_altimeter));
                        } else if (index == 1) {
                            spanUtils.append(ResUtil.getStr(R.string.physical_altimeter));
                        } else {
                            spanUtils.append(ResUtil.getStr(R.string.height_calculation));
                        }
                        // Each line ends with an inline drawable. The blank-line separator goes
                        // only between lines, never after the last.
                        spanUtils.appendImage(2131231303);
                        if (index != lineCount - 1) {
                            spanUtils.append("\n\n");
                        }
                        index = next;
                    }
                    // Sets the built text on the target view.
                    spanUtils.create();
                    // Only the first row shows its divider, and the GONE case resets it for
                    // recycled views.
                    baseViewHolder.getView(R.id.line).setVisibility(adapterPosition == 0 ? View.VISIBLE : View.GONE);
                    return;
                }
                SelectMediaEntity selectMediaEntity = (SelectMediaEntity) item;
                RoundImageView roundImageView = (RoundImageView) baseViewHolder.getView(R.id.iv_select_file);
                Glide.with(getContext()).load(selectMediaEntity.getPath()).into(roundImageView);
                // The container's selected state mirrors the entity's checked flag on every bind.
                baseViewHolder.getView(R.id.cl_media_select).setSelected(selectMediaEntity.isChecked());
                return;
            }
            MediaBean mediaBean = (MediaBean) item;
            // The player badge is hidden first so that a recycled row that showed a video does not
            // keep it. Only the video branch turns it back on.
            baseViewHolder.setGone(R.id.iv_player, true);
            RoundImageView mediaImageView = (RoundImageView) baseViewHolder.getView(R.id.iv_file);
            // A directory is checked before any MIME test. The extension tests use case-sensitive
            // endsWith, so a name ending in ".PDF" gets the generic icon.
            if (FileUtils.isDir(FileUtils.getFileByPath(mediaBean.getPath()))) {
                mediaImageView.setImageResource(R.drawable.ic_media_md);
            } else if (MimeUtils.isImgMimeType(mediaBean.getPath())) {
                Glide.with(getContext()).load(mediaBean.getPath()).into(mediaImageView);
            } else if (MimeUtils.isVideoMimeType(mediaBean.getPath())) {
                Glide.with(getContext()).load(mediaBean.getPath()).into(mediaImageView);
                baseViewHolder.setGone(R.id.iv_player, false);
            } else if (MimeUtils.isAudioMimeType(mediaBean.getPath())) {
                mediaImageView.setImageResource(R.drawable.ic_media_music);
            } else if (mediaBean.getPath().endsWith(".doc") || mediaBean.getPath().endsWith(".docx")) {
                mediaImageView.setImageResource(R.drawable.ic_media_word);
            } else if (mediaBean.getPath().endsWith(".xls") || mediaBean.getPath().endsWith(".xlsx")) {
                mediaImageView.setImageResource(R.drawable.ic_media_excel);
            } else if (mediaBean.getPath().endsWith(".ppt") || mediaBean.getPath().endsWith(".pptx")) {
                mediaImageView.setImageResource(R.drawable.ic_media_ppt);
            } else if (mediaBean.getPath().endsWith(".zip")) {
                mediaImageView.setImageResource(R.drawable.ic_media_zip);
            } else if (mediaBean.getPath().endsWith(".pdf")) {
                mediaImageView.setImageResource(R.drawable.ic_media_pdf);
            } else {
                mediaImageView.setImageResource(R.drawable.ic_media_other);
            }
            baseViewHolder.setText(R.id.tv_file_name, mediaBean.getName());
            // The date and size are joined by a full-width space (U+3000). The size is a byte
            // count formatted for the current locale.
            baseViewHolder.setText(R.id.tv_data, mediaBean.getCreateTime() + "　" + Formatter.formatFileSize(getContext(), mediaBean.getSize()));
            return;
        }
        IdentificationBean identificationBean = (IdentificationBean) item;
        // Identification rows never show the player badge and always show the lstop drawable in
        // the more slot. Their size text comes from FileUtils.getSize on the path.
        baseViewHolder.setGone(R.id.iv_player, true);
        RoundImageView identificationImageView = (RoundImageView) baseViewHolder.getView(R.id.iv_file);
        Glide.with(getContext()).load(identificationBean.getPath()).into(identificationImageView);
        baseViewHolder.setText(R.id.tv_file_name, identificationBean.getName());
        baseViewHolder.setText(R.id.tv_data, identificationBean.getDate() + "　" + FileUtils.getSize(identificationBean.getPath()));
        baseViewHolder.setImageResource(R.id.iv_more, R.drawable.lstop);
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public int getItemViewType() {
        // Every branch returns 1, so the type the adapter sees does not vary with viewType.
        switch (this.viewType) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;
            default:
                return 1;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public int getLayoutId() {
        int type = this.viewType;
        // Types 0 and 1 share item_file. Type 2 uses item_select_file, 3 uses item_altimeter, and
        // any other value uses item_altimeter_ret.
        return (type == 0 || type == 1) ? R.layout.item_file : type != 2 ? type != 3 ? R.layout.item_altimeter_ret : R.layout.item_altimeter : R.layout.item_select_file;
    }
}
