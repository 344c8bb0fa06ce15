/*
 * Stand-in for libpag (its renderer is native code for Android devices, which can't load here):
 * a PAG file read into memory. It decodes nothing; Load answers null when the file can't be read.
 */
package org.libpag;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PAGFile {

    private final String mPath;
    private final byte[] mData;

    private PAGFile(String path, byte[] data) {
        mPath = path;
        mData = data;
    }

    public static PAGFile Load(String path) {
        try {
            return new PAGFile(path, Files.readAllBytes(Paths.get(path)));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public String path() {
        return mPath;
    }
}
