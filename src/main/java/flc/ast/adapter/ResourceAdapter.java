package flc.ast.adapter;

import app.ui.provider.MediaItemProvider;

import flc.ast.bean.MediaBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ResourceAdapter extends StkProviderMultiAdapter<MediaBean> {
    /** The list's type, as in ResourceActivity.resourceType (e.g. 2 videos, 10 compressed files, 12 documents). */
    public int resourceType;
    /** 1 browse mode, 2 edit mode (rows can be selected). */
    public int mode;
    
    public ResourceAdapter() {
        // The provider holds this adapter, so it can reach resourceType and mode.
        addItemProvider(new MediaItemProvider(this, 0));
    }
}
