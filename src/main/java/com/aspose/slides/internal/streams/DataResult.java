package com.aspose.slides.internal.streams;

/** All bytes of a source, or (status not 0) the error that stopped reading them. */
public class DataResult {
    public int status;
    public String error;
    public byte[] data;
    public int length;
}
