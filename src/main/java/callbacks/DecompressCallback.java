package callbacks;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;

import flc.ast.R;
import flc.ast.dialog.DecompressResultDialog;
import flc.ast.fragment.DecompressFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;

import stark.common.basic.utils.RxUtil;

public final class DecompressCallback implements RxUtil.Callback<Boolean> {

    public final DecompressArgs holder;

    public DecompressCallback(DecompressArgs args) {
        this.holder = args;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        boolean res;
        try {
            // Extracts the chosen media file into the appDecompression folder under PathUtils.getFilesPathExternalFirst(); an
            // IOException is printed and emitted as false instead of propagating.
            ZipUtils.unzipFile(
                    holder.media.getPath(),
                    PathUtils.getFilesPathExternalFirst() + "/appDecompression"
            );
            res = true;
        } catch (IOException e) {
            e.printStackTrace();
            res = false;
        }
        emitter.onNext(res);
    }

    @Override
    public void accept(Boolean result) {
        DecompressFragment fragment = holder.fragment;
        // Closes the fragment's current dialog before the result dialog opens.
        fragment.dismissDialog();
        // The result dialog is for an extraction that succeeded.
        if (!result) {
            ToastUtils.showShort(R.string.save_file_fail_hint);
            return;
        }
        new DecompressResultDialog(fragment.mContext).show();
    }
}
