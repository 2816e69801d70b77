// Stand-in for the maker's framework (stark.common.basic.utils.WorkPathUtil): paths for generated documents.
package stark.common.basic.utils;

public class WorkPathUtil {

    /** @return a new .docx path in the work folder's "word" folder */
    public static String generateWordFilePath() {
        return FileUtil.generateFilePath("/word", ".docx");
    }
}
