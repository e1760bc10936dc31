package com.pridavo.sevenz;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;

/**
 * One entry of a 7z archive: its path inside the archive, uncompressed size and kind.
 */
public class ExSevenZArchiveEntry {
    private final SevenZArchiveEntry entry;

    ExSevenZArchiveEntry(SevenZArchiveEntry entry) {
        this.entry = entry;
    }

    public String getName() {
        return entry.getName();
    }

    /**
     * The uncompressed size in bytes.
     */
    public long getSize() {
        return entry.getSize();
    }

    public boolean isDirectory() {
        return entry.isDirectory();
    }
}
