package com.pridavo.h1.patch;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * One downloaded archive: its URL, where it belongs (its contents unpack beside it), the
 * downloaded bytes and the version recorded once it was unpacked.
 */
public class FileInfo {
    public String fileURL;
    public File file;
    public ByteArrayOutputStream stream = new ByteArrayOutputStream();
    public String version = "";

    public FileInfo(String fileURL, File file) {
        this.fileURL = fileURL;
        this.file = file;
    }

    /**
     * True once a version was recorded.
     */
    public boolean isValid() {
        return version != null && !version.isEmpty();
    }

    /**
     * Drops the downloaded bytes and the version.
     */
    public void clearState() {
        stream = new ByteArrayOutputStream();
        version = "";
    }
}
