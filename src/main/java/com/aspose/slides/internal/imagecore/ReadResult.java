/*
 * A mutable holder with public fields that callers fill in; copy gives a separate holder, so
 * changing one leaves the other as it was.
 */
package com.aspose.slides.internal.imagecore;

/** The outcome of decoding one block: bytes produced, and whether the data was sound. */
public final class ReadResult {
    public int bytesRead;
    public boolean success;
    public String errorMessage;

    /**
     * The defaults are zero bytes, not successful and a null message.
     */
    public ReadResult() {
    }

    public ReadResult(int bytesRead, boolean success, String errorMessage) {
        this.bytesRead = bytesRead;
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public static ReadResult ok(int bytesRead) {
        return new ReadResult(bytesRead, true, null);
    }

    /**
     * Bytes produced before the fault stay counted.
     */
    public static ReadResult failed(int bytesRead, String errorMessage) {
        return new ReadResult(bytesRead, false, errorMessage);
    }

    public ReadResult copy() {
        return new ReadResult(bytesRead, success, errorMessage);
    }
}
