// Stand-in for the maker's framework (stark.common.basic.utils.IOUtil): quiet closing.
package stark.common.basic.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

    /** Closes c when it is not null; a failure to close is only printed. */
    public static void close(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
