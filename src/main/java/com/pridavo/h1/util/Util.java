package com.pridavo.h1.util;

import java.io.File;

public class Util {

    /**
     * Deletes the folder and everything in it; does nothing if it is missing. Symbolic links are
     * removed, not followed.
     */
    public static void delFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        if (file.isDirectory() && !isSymlink(file)) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    private static boolean isSymlink(File file) {
        return java.nio.file.Files.isSymbolicLink(file.toPath());
    }
}
