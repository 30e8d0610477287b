package com.aspose.slides.internal.zlib;

/**
 * Compresses for a {@link Deflater} with java.util.zip: input is pulled through the owner's
 * read (which keeps its Adler-32 up to date), compressed data goes into pending and is moved out
 * by the owner's flushPending. With the zlib header on, the data gets the RFC 1950 header and the
 * Adler-32 trailer. deflate returns 0 while data remains and 1 once the stream has ended.
 */
final class DeflateEngine {
    byte[] pending = new byte[16384];
    int pendingOffset;
    int pendingCount;

    private Deflater owner;
    private java.util.zip.Deflater deflater;
    private boolean zlibHeader = true;
    private boolean headerWritten;
    private boolean ended;
    private final byte[] input = new byte[8192];

    void setZlibHeader(boolean wrap) {
        zlibHeader = wrap;
    }

    boolean hasZlibHeader() {
        return zlibHeader;
    }

    int init(Deflater owner, int level) {
        this.owner = owner;
        this.deflater = new java.util.zip.Deflater(level < -1 || level > 9 ? java.util.zip.Deflater.DEFAULT_COMPRESSION : level, true);
        owner.setChecksum(1);
        headerWritten = false;
        ended = false;
        pendingOffset = 0;
        pendingCount = 0;
        return 0;
    }

    private void append(byte[] data, int offset, int length) {
        int start = pendingOffset + pendingCount;
        if (start + length > pending.length) {
            byte[] bigger = new byte[Math.max(pending.length * 2, start + length)];
            System.arraycopy(pending, 0, bigger, 0, start);
            pending = bigger;
        }
        System.arraycopy(data, offset, pending, start, length);
        pendingCount += length;
    }

    /** Compresses the owner's available input; with flush the stream is finished. */
    int deflate(boolean flush) {
        if (ended) {
            owner.flushPending();
            return 1;
        }
        if (zlibHeader && !headerWritten) {
            headerWritten = true;
            append(new byte[] {0x78, (byte) 0x9C}, 0, 2);
        }
        int n;
        while ((n = owner.read(input, 0, input.length)) > 0) {
            deflater.setInput(input, 0, n);
            drain(false);
        }
        if (flush) {
            deflater.finish();
            drain(true);
            if (zlibHeader) {
                long adler = owner.getChecksum();
                append(new byte[] {(byte) (adler >> 24), (byte) (adler >> 16), (byte) (adler >> 8), (byte) adler}, 0, 4);
            }
            ended = true;
        }
        owner.flushPending();
        return ended ? 1 : 0;
    }

    /** Moves compressed output into pending: until more input is needed, or until the end. */
    private void drain(boolean finishing) {
        byte[] out = new byte[8192];
        while (finishing ? !deflater.finished() : !deflater.needsInput()) {
            int produced = deflater.deflate(out, 0, out.length, java.util.zip.Deflater.NO_FLUSH);
            append(out, 0, produced);
        }
    }

    int end() {
        if (deflater != null) {
            deflater.end();
            deflater = null;
        }
        return 0;
    }
}
