package upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * Parses what was loaded from a URI.
 */
public interface LoadableParser<T> {
    T parseXml(Uri uri, SourceInputStream inputStream) throws IOException;
}
