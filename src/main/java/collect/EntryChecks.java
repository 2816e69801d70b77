package collect;

public final class EntryChecks {
    private EntryChecks() {
    }

    /** Throws NullPointerException naming the key or the value of the entry that is null. */
    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so a null key is reported even when the value is null too.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
