/*
 * Multi-type adapter for MediaBean rows that registers two providers: a StkEmptyProvider built
 * with 89 and a FileItemProvider built with 1.
 */
package flc.ast.adapter;

import app.ui.provider.FileItemProvider;

import flc.ast.bean.MediaBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MoveAdapter extends StkProviderMultiAdapter<MediaBean> {
    public MoveAdapter() {
        addItemProvider(new StkEmptyProvider<>(89));
        addItemProvider(new FileItemProvider(1));
    }
}
