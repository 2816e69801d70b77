/*
 * List adapter for IdentificationBean rows that registers a single FileItemProvider, built with
 * argument 0, as its only row provider.
 */
package flc.ast.adapter;

import app.ui.provider.FileItemProvider;

import flc.ast.bean.IdentificationBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class IdentificationRecordAdapter extends StkProviderMultiAdapter<IdentificationBean> {
    
    public IdentificationRecordAdapter() {
        addItemProvider(new FileItemProvider(0));
    }
}
