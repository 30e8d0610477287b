package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;

/**
 * Reads a stream byte by byte as characters: each byte is one character (0 to 255), and 65536
 * stands for the end of the input. Positions are byte offsets in the stream, so a reader can seek
 * back to a position it reported and read the same characters again.
 */
class CharReader
{
    /** The value read at the end of the input; it fits in no char. */
    static final int END = 65536;

    private final ImageStream stream;

    /**
     * The reader never closes the stream, so leaveOpen only records that the caller keeps it.
     */
    CharReader(ImageStream stream, boolean leaveOpen)
    {
        this.stream = stream;
    }

    /** Reads through another reader's stream from its current position on. */
    protected CharReader(CharReader inner)
    {
        this.stream = inner.stream;
    }

    /** The offset of the next byte to read. */
    int getPosition()
    {
        return (int) stream.getPosition();
    }

    /** Moves to a position that getPosition reported. */
    void seek(int position)
    {
        stream.setPosition(position);
    }

    /** The next character, or END at the end of the input. */
    int read()
    {
        int b = stream.readByte();
        return b < 0 ? END : b;
    }

    /** The next character without consuming it, or END at the end of the input. */
    int peek()
    {
        int position = getPosition();
        int c = read();
        seek(position);
        return c;
    }
}
