package flc.ast.bean;

/**
 * One row of the resource, search, move and decompress lists: a file with its shown date and size, and
 * whether it is selected in edit mode.
 */
public class MediaBean {

    /**
     * Name and path can change after creation; the other fields are fixed.
     */
    private String name;
    private String path;
    /**
     * Already formatted as text for display, e.g. with the time_pattern string.
     */
    private final String createTime;
    /**
     * Size in bytes as File.length() gives it; for a folder this is not the size of its contents.
     */
    private final long size;
    private final String uri;
    /**
     * Starts unselected.
     */
    private boolean selected;

    public MediaBean(String name, String path, String createTime, long size, String uri) {
        this.name = name;
        this.path = path;
        this.createTime = createTime;
        this.size = size;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getSize() {
        return size;
    }

    /** @return the media store or file Uri, as text */
    public String getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
