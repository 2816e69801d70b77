package com.valtaza.more.about;

import com.valtaza.more.entity.AboutItem;

import app.ui.provider.MediaItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * An about list, one titled row each, with a divider under every row but the last.
 */
public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {

    public DefAboutItemAdapter() {
        // The single row provider handles every item.
        addItemProvider(new MediaItemProvider(this, 1));
    }

    /** @return the number of about rows, headers and footers left out */
    public int getRealDataCount() {
        // getData() holds only the rows, so its size leaves headers and footers out.
        return getData().size();
    }
}
