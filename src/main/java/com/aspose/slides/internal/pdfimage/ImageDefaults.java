/*
 * Holds static image defaults; only the mode has a setter.
 */
package com.aspose.slides.internal.pdfimage;

public class ImageDefaults {
    private static boolean enabled;
    private static int mode;

    public static void setMode(int mode) {
        ImageDefaults.mode = mode;
    }
}
