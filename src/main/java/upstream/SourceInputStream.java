package upstream;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.FilterInputStream;

/**
 * Reads what a data source gives for a data spec, as an InputStream.
 */
public class SourceInputStream extends FilterInputStream {
    public SourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        super(new DataSourceInputStream(dataSource, dataSpec));
    }
}
