package com.pridavo.h1.patch;

import java.util.ArrayList;
import java.util.List;

/**
 * The download task of the game's loader; only the part Un7zTask uses is here: the name of a
 * URL's file and the list of archives that failed.
 */
public class SoDownloadTask {
    private final List<FileInfo> errURLs = new ArrayList<>();

    public SoDownloadTask() {
    }

    /**
     * The last part of the URL's path: "https://h/a/b.7z?v=2" gives "b.7z".
     */
    public static String getFileName(String url) {
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public synchronized void addError(FileInfo fileInfo) {
        errURLs.add(fileInfo);
    }

    public synchronized boolean hasErrorURL() {
        return !errURLs.isEmpty();
    }
}
