package com.pridavo.sevenz;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a 7z archive held in memory. LZMA and LZMA2 entries need org.tukaani:xz at run time.
 */
public class ExSevenZFile {
    private final SevenZFile file;

    public ExSevenZFile(ExSeekableInMemoryByteChannel channel) throws IOException {
        this.file = SevenZFile.builder().setSeekableByteChannel(channel).get();
    }

    /**
     * All entries of the archive, in archive order; does not move the read position.
     */
    public Iterable<ExSevenZArchiveEntry> getEntries() {
        List<ExSevenZArchiveEntry> entries = new ArrayList<>();
        for (SevenZArchiveEntry entry : file.getEntries()) {
            entries.add(new ExSevenZArchiveEntry(entry));
        }
        return entries;
    }

    /**
     * Moves to the next entry, whose contents read() then returns; null when there are no more.
     */
    public ExSevenZArchiveEntry getNextEntry() throws IOException {
        SevenZArchiveEntry entry = file.getNextEntry();
        return entry == null ? null : new ExSevenZArchiveEntry(entry);
    }

    /**
     * Reads from the current entry into b; returns the count read, or -1 at the entry's end.
     */
    public int read(byte[] b) throws IOException {
        return file.read(b);
    }
}
