/*
 * Holds one bundled asset to extract: the asset path to open, the output directory, and a display
 * name.
 */
package com.pridavo.h1.patch;

import java.io.File;

public class AssetFileInfo {
    public final String assetFilePath;
    public final File outDir;
    public final String name;
    
    public AssetFileInfo(final String name, final String assetFilePath, final File outDir) {
        this.name = name;
        this.assetFilePath = assetFilePath;
        this.outDir = outDir;
    }
}
