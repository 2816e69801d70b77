/*
 * Finds the camera preview and four ImageViews by id in the root view once and keeps them as final
 * fields. Every binding hook is overridden to do nothing, because the layout binds no data.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;

/**
 * Binding of activity_shot, the camera screen: the views it looks up by id. It has no variables.
 */
public class ActivityShotBinding extends ViewDataBinding {

    public final CameraView cameraView;
    public final ImageView ivShotBack;
    public final ImageView ivShotFlash;
    public final ImageView ivShotAlbum;
    public final ImageView ivShotTake;

    public ActivityShotBinding(DataBindingComponent bindingComponent, View root) {
        super((Object) bindingComponent, root, 0);
        // The CameraView is only fetched here; this binding never opens or closes the camera, so
        // its lifecycle stays with the owner.
        cameraView = root.findViewById(R.id.cameraView);
        ivShotBack = root.findViewById(R.id.ivShotBack);
        ivShotFlash = root.findViewById(R.id.ivShotFlash);
        ivShotAlbum = root.findViewById(R.id.ivShotAlbum);
        ivShotTake = root.findViewById(R.id.ivShotTake);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false because the binding declares no variables, so it rejects any id passed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
