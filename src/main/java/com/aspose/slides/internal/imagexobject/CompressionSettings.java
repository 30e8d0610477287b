package com.aspose.slides.internal.imagexobject;

/**
 * The compression that image data read last is to be written with, shared by the whole engine:
 * 0 is the default (Flate); readers of pixel data lower it when the data they produce needs no
 * other filter.
 */
public final class CompressionSettings {
    private static volatile int compressionType;

    private CompressionSettings() {
    }

    public static int getCompressionType() {
        return compressionType;
    }

    public static void setCompressionType(int value) {
        compressionType = value;
    }
}
