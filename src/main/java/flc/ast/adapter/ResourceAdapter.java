package flc.ast.adapter;

import app.ui.provider.MediaItemProvider;

import flc.ast.bean.MediaBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ResourceAdapter extends StkProviderMultiAdapter<MediaBean> {
    public int sortMode;
    public int columnCount;
    
    public ResourceAdapter() {
        // The provider holds this adapter, so it can reach sortMode and columnCount.
        addItemProvider(new MediaItemProvider(this, 0));
    }
}
