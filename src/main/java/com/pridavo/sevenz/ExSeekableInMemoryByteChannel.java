package com.pridavo.sevenz;

import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

/**
 * A seekable channel over a byte array, so a 7z archive can be read straight from memory.
 */
public class ExSeekableInMemoryByteChannel extends SeekableInMemoryByteChannel {

    public ExSeekableInMemoryByteChannel(byte[] data) {
        super(data);
    }
}
