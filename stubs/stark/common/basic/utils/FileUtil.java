// Stand-in for the maker's framework (stark.common.basic.utils.FileUtil): new file paths under the app's work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * The work folder is utilcode's {@link PathUtils#getFilesPathExternalFirst()}, the root the app lists its folders
 * under. Each call makes the folder and returns a path that no file holds yet.
 */
public class FileUtil {

    /** @param folder a folder under the work folder, e.g. "/appCompress"; @param ext e.g. ".zip" */
    public static String generateFilePath(String folder, String ext) {
        File dir = folder(folder);
        String base = String.valueOf(System.currentTimeMillis());
        File file = new File(dir, base + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + "_" + i + ext);
        }
        return file.getPath();
    }

    /** @return the path of fileName in the folder under the work folder */
    public static String generateFilePathByName(String folder, String fileName) {
        return new File(folder(folder), fileName).getPath();
    }

    private static File folder(String folder) {
        File dir = new File(PathUtils.getFilesPathExternalFirst(), folder);
        dir.mkdirs();
        return dir;
    }
}
