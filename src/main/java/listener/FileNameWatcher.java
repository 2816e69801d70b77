package listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a name typed in the copy, rename and save dialogs usable as a file name: characters that a
 * path cannot hold in a name are removed as they are typed.
 */
public final class FileNameWatcher implements TextWatcher {

    /**
     * These characters are removed as typed, so "a/b:c" becomes "abc".
     */
    private static final String FORBIDDEN = "/\\:*?\"<>|";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Walks backwards so deleting a character leaves the indices still to visit in place.
        for (int i = s.length() - 1; i >= 0; i--) {
            if (FORBIDDEN.indexOf(s.charAt(i)) >= 0) {
                s.delete(i, i + 1);
            }
        }
    }
}
