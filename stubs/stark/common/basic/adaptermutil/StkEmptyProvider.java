// Stand-in for the maker's framework (stark.common.basic.adaptermutil.StkEmptyProvider): a provider of blank rows.
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Draws rows of the given item view type as empty views. */
public class StkEmptyProvider<T> extends BaseItemProvider<T> {

    private final int itemViewType;

    public StkEmptyProvider(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(new View(parent.getContext()));
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
    }
}
