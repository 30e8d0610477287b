package com.aspose.slides;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;

/**
 * A length-prefixed path of an OLE package header: an int32 byte count, then that many bytes of a
 * zero-terminated ANSI (code page 1252) path.
 */
final class FilePathHelper
{
    private final int length;
    private final byte[] data;

    private FilePathHelper(int length, byte[] data)
    {
        this.length = length;
        this.data = data;
    }

    /**
     * Reads the count and the bytes it states. A count that is negative or runs past the end of
     * the stream is kept as read and no bytes are read; validate then rejects it.
     */
    static FilePathHelper read(ImageDataReader reader)
    {
        int length = reader.readInt32();
        ImageStream stream = reader.getBaseStream();
        if (length < 0 || length > stream.getLength() - stream.getPosition())
        {
            return new FilePathHelper(length, null);
        }
        return new FilePathHelper(length, reader.readBytes(length));
    }

    /**
     * Throws FormatException unless all the stated bytes could be read.
     */
    FilePathHelper validate()
    {
        if (data == null || data.length != length)
        {
            throw new FormatException("The package path is malformed.");
        }
        return this;
    }
}
