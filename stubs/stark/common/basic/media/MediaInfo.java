// Stand-in for the maker's framework (stark.common.basic.media.MediaInfo): one media-store row.
package stark.common.basic.media;

public class MediaInfo {

    private final String name;
    private final String path;
    private final long dateModified;
    private final long size;
    private final String uri;

    /** @param dateModified seconds since the epoch, as the media store keeps it */
    public MediaInfo(String name, String path, long dateModified, long size, String uri) {
        this.name = name;
        this.path = path;
        this.dateModified = dateModified;
        this.size = size;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getDateModified() {
        return dateModified;
    }

    public long getSize() {
        return size;
    }

    public String getUri() {
        return uri;
    }
}
