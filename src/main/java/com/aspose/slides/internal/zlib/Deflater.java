/*
 * Wraps a DeflateEngine and holds the buffers and counters it shares with it. The engine keeps
 * compressed bytes in its pending array, and flushPending moves them into destination at destPos,
 * limited by pendingLength. read copies bytes from window at outputPos into a caller array and
 * updates an Adler-32 checksum when the engine has a zlib header. The constructor builds an engine
 * with a zlib header at level 6, setLevelAndReset replaces it, and after end both deflate and end
 * throw.
 */
package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;

final class Deflater {
    public Deflater() {
        // Engine initialisation reports failure with a nonzero result.
        int result = initDefaultEngine();
        if (result != 0) {
            throw new InvalidOperationException("CompressorException: Cannot initialize for deflate.");
        }
    }

    DeflateEngine engine;
    public int availableOut;
    public long totalBytesRead;
    public long totalBytesWritten;
    public byte[] window;
    private int compressionLevel = 6;
    private long checksum;
    public int windowBits = 15;
    public int strategy = 0;
    public int outputPos;

    private int initEngine(boolean wrap) {
        int result;
        engine = new DeflateEngine();
        // wrap decides whether hasZlibHeader reports true, and that switches on the checksum
        // updates in read.
        engine.setZlibHeader(wrap);
        result = engine.init(this, getCompressionLevel());
        return result;
    }

    private int initDefaultEngine() {
        return initEngine(true);
    }

    /**
     * Builds a new engine, so any state in the previous one is dropped.
     */
    public int setLevelAndReset(int level, boolean wrap) {
        setCompressionLevel(level);
        return initEngine(wrap);
    }

    public int deflate(boolean flush) {
        if (engine == null) {
            throw new InvalidOperationException("CompressorException: No Deflate State!");
        }
        return engine.deflate(flush);
    }

    int read(byte[] destination, int startIndex, int length) {
        // Copies the smaller of availableOut and length; for example, 100 available with a length
        // of 40 copies 40 and leaves 60.
        int amountToCopy = availableOut > length ? length : availableOut;

        if (amountToCopy == 0) {
            return 0;
        }

        availableOut -= amountToCopy;
        if (engine.hasZlibHeader()) {
            // The checksum is masked to unsigned 32 bits before and after the update, which
            // continues from the stored value.
            long unsignedChecksum = getChecksum() & 0xFFFFFFFFL;
            long updateChecksum = Adler32.update(unsignedChecksum, window, outputPos, amountToCopy);
            long unsignedUpdateChecksum = updateChecksum & 0xFFFFFFFFL;
            setChecksum(unsignedUpdateChecksum);
        }
        // The checksum covers the same window range that is copied, so outputPos advances only
        // after both steps.
        System.arraycopy(window, outputPos, destination, startIndex, amountToCopy);
        outputPos += amountToCopy;
        totalBytesRead += amountToCopy;
        return amountToCopy;
    }

    public long getChecksum() {
        return checksum;
    }

    public byte[] destination;
    public int destPos;
    public int pendingLength;

    public void setCompressionLevel(int level) {
        this.compressionLevel = level;
    }

    public void setChecksum(long adler) {
        this.checksum = adler;
    }

    public int end() {
        if (engine == null) {
            throw new InvalidOperationException("CompressorException: No Deflate State!");
        }
        int result = engine.end();
        // Clearing the engine makes any later deflate or end call throw.
        engine = null;
        return result;
    }

    public int getCompressionLevel() {
        return compressionLevel;
    }

    void flushPending() {
        // At most pendingLength bytes are copied, which is the room the caller allows in
        // destination.
        int len = engine.pendingCount;

        if (len > pendingLength)
            len = pendingLength;
        if (len == 0)
            return;
        // Both arrays are bounds-checked before copying, and a failed check throws with the
        // pending sizes in the message.
        if (engine.pending.length <= engine.pendingOffset || destination.length <= destPos ||
                engine.pending.length < engine.pendingOffset + len || destination.length < destPos + len) {
            throw new InvalidOperationException(StringUtil.format("CompressorException: Invalid State. (pending.Length={0}, pendingCount={1})",
                    TypeChecker.box(engine.pending.length),
                    TypeChecker.box(engine.pendingCount)));
        }


        System.arraycopy(engine.pending, engine.pendingOffset, destination, destPos, len);

        destPos += len;
        engine.pendingOffset += len;
        totalBytesWritten += len;
        pendingLength -= len;
        engine.pendingCount -= len;
        // Once pending is fully drained, its offset returns to 0 so the engine refills from the
        // start.
        if (engine.pendingCount == 0) {
            engine.pendingOffset = 0;
        }
    }
}
