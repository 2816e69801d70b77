package flc.ast.bean;

/**
 * A saved recognition: the picture's name and path, the text recognised in it and the date it was
 * saved. The record list is stored as JSON with Gson.
 */
public class IdentificationBean {

    /**
     * Gson fills these final fields by reflection, and their names are the JSON keys. Renaming a
     * field loses that value in records already saved.
     */
    private final String name;
    private final String path;
    private final String content;
    private final String date;

    /**
     * path is the picture file that the record list decodes again when a record is opened.
     */
    public IdentificationBean(String name, String path, String content, String date) {
        this.name = name;
        this.path = path;
        this.content = content;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getContent() {
        return content;
    }

    /** @return the date the record was saved, as text */
    public String getDate() {
        return date;
    }
}
