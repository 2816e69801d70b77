/*
 * Binds rows for two kinds of list, depending on viewType. Type 0 renders a MediaBean file row
 * whose badge and trailing icon depend on the owning ResourceAdapter's resourceType and mode. Any
 * other value renders a titled AboutItem row with a divider. The adapter given to the constructor
 * is cast to ResourceAdapter or DefAboutItemAdapter to match, so the viewType and the adapter
 * class must agree.
 */
package app.ui.provider;

import android.text.format.Formatter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.more.about.DefAboutItemAdapter;
import com.valtaza.more.entity.AboutItem;

import flc.ast.R;
import flc.ast.adapter.ResourceAdapter;
import flc.ast.bean.MediaBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.view.RoundImageView;

public final class MediaItemProvider extends BaseItemProvider {
    public final int viewType;
    public final StkProviderMultiAdapter adapter;

    public MediaItemProvider(StkProviderMultiAdapter adapter, int viewType) {
        this.viewType = viewType;
        this.adapter = adapter;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        if (this.viewType != 0) {
            baseViewHolder.setText(R.id.tv_name, ((AboutItem) item).getTitle());
            // The divider is hidden on the last real data row, where the position equals
            // getRealDataCount() - 1, for example the fourth row of four.
            baseViewHolder.setVisible(R.id.v_line, baseViewHolder.getAdapterPosition() != ((DefAboutItemAdapter) this.adapter).getRealDataCount() - 1);
            return;
        }
        MediaBean mediaBean = (MediaBean) item;
        ResourceAdapter resourceAdapter = (ResourceAdapter) this.adapter;
        // For type 2 the player icon shows on every row. For other types only videos show it.
        baseViewHolder.setGone(R.id.iv_player, resourceAdapter.resourceType != 2);
        RoundImageView roundImageView = (RoundImageView) baseViewHolder.getView(R.id.iv_file);
        // Icon choice checks the MIME type first and then case-sensitive extensions. A video turns
        // the player badge on, whatever resourceType set above.
        if (MimeUtils.isImgMimeType(mediaBean.getPath())) {
            Glide.with(getContext()).load(mediaBean.getPath()).into(roundImageView);
        } else if (MimeUtils.isVideoMimeType(mediaBean.getPath())) {
            Glide.with(getContext()).load(mediaBean.getPath()).into(roundImageView);
            baseViewHolder.setGone(R.id.iv_player, false);
        } else if (MimeUtils.isAudioMimeType(mediaBean.getPath())) {
            roundImageView.setImageResource(R.drawable.ic_media_music);
        } else if (mediaBean.getPath().endsWith(".doc") || mediaBean.getPath().endsWith(".docx")) {
            roundImageView.setImageResource(R.drawable.ic_media_word);
        } else if (mediaBean.getPath().endsWith(".xls") || mediaBean.getPath().endsWith(".xlsx")) {
            roundImageView.setImageResource(R.drawable.ic_media_excel);
        } else if (mediaBean.getPath().endsWith(".ppt") || mediaBean.getPath().endsWith(".pptx")) {
            roundImageView.setImageResource(R.drawable.ic_media_ppt);
        } else if (mediaBean.getPath().endsWith(".zip")) {
            roundImageView.setImageResource(R.drawable.ic_media_zip);
        } else if (mediaBean.getPath().endsWith(".pdf")) {
            roundImageView.setImageResource(R.drawable.ic_media_pdf);
        } else {
            roundImageView.setImageResource(R.drawable.ic_media_other);
        }
        baseViewHolder.setText(R.id.tv_file_name, mediaBean.getName());
        // The date and size are separated by a full-width space. The size string is the byte count
        // formatted for the current locale.
        baseViewHolder.setText(R.id.tv_data, mediaBean.getCreateTime() + "　" + Formatter.formatFileSize(getContext(), mediaBean.getSize()));
        // Edit mode shows a selection toggle that mirrors isSelected. Browse mode shows the delete
        // icon for type 10, and the more icon otherwise.
        if (resourceAdapter.mode != 1) {
            baseViewHolder.setImageResource(R.id.iv_more, R.drawable.ic_file_choice);
            // The selected state follows mediaBean.isSelected(), so toggling that flag and
            // rebinding the row updates the toggle.
            baseViewHolder.getView(R.id.iv_more).setSelected(mediaBean.isSelected());
        } else if (resourceAdapter.resourceType == 10) {
            baseViewHolder.setImageResource(R.id.iv_more, R.drawable.ic_file_del);
        } else {
            baseViewHolder.setImageResource(R.id.iv_more, R.drawable.lstop);
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public int getItemViewType() {
        // Both branches return 1, so every instance reports the same item type.
        switch (this.viewType) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public int getLayoutId() {
        // Non-zero types use item_help, and type 0 uses item_file.
        return this.viewType != 0 ? R.layout.item_help : R.layout.item_file;
    }
}
