/*
 * Orders objects by a mode fixed at construction. Kinds 0 and 1 both sort Flash values by
 * ascending ordinal. Any other kind sorts Files by last-modified time, oldest first. Objects of
 * the wrong type throw ClassCastException.
 */
package camera.events;

import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                Flash flash1 = (Flash) o1;
                Flash flash2 = (Flash) o2;
                // Subtraction is safe here because ordinals are small non-negative ints.
                return flash1.ordinal() - flash2.ordinal();
            }
            case 1: {
                Flash flash1 = (Flash) o1;
                Flash flash2 = (Flash) o2;
                return flash1.ordinal() - flash2.ordinal();
            }
            default: {
                File file1 = (File) o1;
                File file2 = (File) o2;
                return Long.compare(file1.lastModified(), file2.lastModified());
            }
        }
    }
}
