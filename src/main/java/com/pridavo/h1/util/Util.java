package com.pridavo.h1.util;

import java.io.File;

public class Util {

    /**
     * Deletes the folder and everything in it; does nothing if it is missing.
     */
    public static void delFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
