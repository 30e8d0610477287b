package com.aspose.slides.internal.gzip;

import java.util.zip.DataFormatException;
import java.util.zip.Deflater;

/**
 * A zlib codec over java.util.zip in the buffer-window style of the streams here: the caller
 * sets inputBuffer/nextIn/availableBytesIn and outputBuffer/nextOut/availableBytesOut, calls
 * {@link #inflate(int)} or {@link #deflate(int)}, and reads how far both windows moved. Return
 * codes follow zlib: 0 OK, 1 stream end, -3 data error, -5 no progress possible.
 */
public class Inflater {
    public static final int Z_OK = 0;
    public static final int Z_STREAM_END = 1;
    public static final int Z_DATA_ERROR = -3;
    public static final int Z_BUF_ERROR = -5;
    /** Flush modes. */
    public static final int FLUSH_NONE = 0;
    public static final int FLUSH_SYNC = 2;
    public static final int FLUSH_FULL = 3;
    public static final int FLUSH_FINISH = 4;

    public byte[] inputBuffer;
    public int nextIn;
    public int availableBytesIn;
    public byte[] outputBuffer;
    public int nextOut;
    public int availableBytesOut;
    public long totalBytesIn;
    public long totalBytesOut;
    public String message;
    public int strategy;

    private java.util.zip.Inflater inflater;
    private Deflater deflater;
    private byte[] fedArray;
    private int fedNext = -1;

    /** Starts decompressing; with the RFC 1950 header the data is zlib, else raw deflate. */
    public int initializeInflate(boolean expectRfc1950Header) {
        inflater = new java.util.zip.Inflater(!expectRfc1950Header);
        fedArray = null;
        return Z_OK;
    }

    /** Starts compressing at a level (-1 default, 0..9); with the RFC 1950 header the output is zlib. */
    public int initializeDeflate(int level, boolean wantRfc1950Header) {
        int l = level < -1 || level > 9 ? Deflater.DEFAULT_COMPRESSION : level;
        deflater = new Deflater(l, !wantRfc1950Header);
        if (strategy == 1) {
            deflater.setStrategy(Deflater.FILTERED);
        } else if (strategy == 2) {
            deflater.setStrategy(Deflater.HUFFMAN_ONLY);
        }
        fedArray = null;
        return Z_OK;
    }

    private boolean needsFeed(boolean codecNeedsInput) {
        return availableBytesIn > 0 && (codecNeedsInput || inputBuffer != fedArray || nextIn != fedNext);
    }

    private void consumed(int remaining) {
        int used = availableBytesIn - remaining;
        nextIn += used;
        availableBytesIn = remaining;
        totalBytesIn += used;
        fedNext = nextIn;
    }

    public int inflate(int flush) {
        if (inflater == null) {
            message = "Inflater not initialized.";
            return -2;
        }
        if (needsFeed(inflater.needsInput())) {
            inflater.setInput(inputBuffer, nextIn, availableBytesIn);
            fedArray = inputBuffer;
            fedNext = nextIn;
        }
        int produced;
        try {
            produced = inflater.inflate(outputBuffer, nextOut, availableBytesOut);
        } catch (DataFormatException e) {
            message = e.getMessage();
            return Z_DATA_ERROR;
        }
        consumed(inflater.getRemaining());
        nextOut += produced;
        availableBytesOut -= produced;
        totalBytesOut += produced;
        if (inflater.finished()) {
            return Z_STREAM_END;
        }
        if (inflater.needsDictionary()) {
            message = "A preset dictionary is not supported.";
            return Z_DATA_ERROR;
        }
        return produced == 0 && availableBytesIn == 0 && flush == FLUSH_FINISH ? Z_BUF_ERROR : Z_OK;
    }

    public int deflate(int flush) {
        if (deflater == null) {
            message = "Deflater not initialized.";
            return -2;
        }
        if (needsFeed(deflater.needsInput())) {
            deflater.setInput(inputBuffer, nextIn, availableBytesIn);
            fedArray = inputBuffer;
            fedNext = nextIn;
        }
        if (flush == FLUSH_FINISH) {
            deflater.finish();
        }
        int mode = flush == FLUSH_SYNC ? Deflater.SYNC_FLUSH : flush == FLUSH_FULL ? Deflater.FULL_FLUSH : Deflater.NO_FLUSH;
        int produced = deflater.deflate(outputBuffer, nextOut, availableBytesOut, mode);
        // Deflater keeps no count of unread input, so all fed input counts as consumed once it
        // asks for more.
        consumed(deflater.needsInput() ? 0 : availableBytesIn);
        nextOut += produced;
        availableBytesOut -= produced;
        totalBytesOut += produced;
        return deflater.finished() ? Z_STREAM_END : Z_OK;
    }

    public int endInflate() {
        if (inflater != null) {
            inflater.end();
            inflater = null;
        }
        return Z_OK;
    }

    public int endDeflate() {
        if (deflater != null) {
            deflater.end();
            deflater = null;
        }
        return Z_OK;
    }
}
