package com.aspose.slides.internal.imagecore;

/**
 * One block read from a compressed stream: length bytes of data, or an error code other than 0
 * with a description.
 */
public final class DecompressResult {
    public byte[] data;
    public int length;
    public int errorCode;
    public String errorDetails;

    public DecompressResult() {
    }

    public DecompressResult(byte[] data, int length, int errorCode, String errorDetails) {
        this.data = data;
        this.length = length;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public DecompressResult copy() {
        return new DecompressResult(data, length, errorCode, errorDetails);
    }
}
