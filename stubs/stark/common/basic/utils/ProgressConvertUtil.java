// Stand-in for the maker's framework (stark.common.basic.utils.ProgressConvertUtil): seek-bar progress to a value.
package stark.common.basic.utils;

public class ProgressConvertUtil {

    /** Maps progress 0..maxProgress linearly onto min..max. */
    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return maxProgress == 0 ? min : min + (max - min) * progress / maxProgress;
    }
}
