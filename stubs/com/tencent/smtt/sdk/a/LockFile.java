// Stand-in for Tencent's TBS SDK internal file lock, which its EmergencePreferences takes: a lock file held by this
// process.
package com.tencent.smtt.sdk.a;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class LockFile {

    private final RandomAccessFile file;
    private final FileLock lock;

    private LockFile(RandomAccessFile file, FileLock lock) {
        this.file = file;
        this.lock = lock;
    }

    /** Takes the lock on the file; null when another process holds it or the file can't be opened. */
    public static LockFile tryLock(File lockFile) {
        try {
            RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
            FileLock lock = raf.getChannel().tryLock();
            if (lock == null) {
                raf.close();
                return null;
            }
            return new LockFile(raf, lock);
        } catch (IOException e) {
            return null;
        }
    }

    /** Releases the lock. */
    public void release() {
        try {
            lock.release();
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
