package com.valtaza.picselect.entity;

/**
 * A picture or video of the media store, and whether the user has picked it.
 */
public class SelectMediaEntity {
    private final String path;
    private final String mediaName;
    private final long dateAdded;
    private final long size;
    private final String uri;
    /**
     * The only mutable field; it starts false.
     */
    private boolean checked;

    /**
     * @param dateAdded when the media store added it, in seconds
     * @param size      its size in bytes
     * @param uri       its content Uri, as a string
     */
    public SelectMediaEntity(String path, String mediaName, long dateAdded, long size, String uri) {
        // Every value is kept as given; nothing here checks for null.
        this.path = path;
        this.mediaName = mediaName;
        this.dateAdded = dateAdded;
        this.size = size;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public String getMediaName() {
        return mediaName;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public long getSize() {
        return size;
    }

    public String getUri() {
        return uri;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
