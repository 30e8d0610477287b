package com.aspose.slides.internal.util;

import com.aspose.slides.internal.graphics.SizeF;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Small shared helpers of the renderer and font code. */
public final class CommonUtils {
    private static final Logger LOG = Logger.getLogger(CommonUtils.class.getName());
    private static final double EPSILON = 1e-4;

    private CommonUtils() {
    }

    /** Records an error that the caller recovers from. */
    public static void handleException(Throwable e) {
        LOG.log(Level.FINE, "Recovered from an error", e);
    }

    /** True when the two values differ by less than 1e-4 (relative for large values). */
    public static boolean nearlyEquals(double a, double b) {
        double diff = Math.abs(a - b);
        return diff < EPSILON || diff <= EPSILON * Math.max(Math.abs(a), Math.abs(b));
    }

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean hasText(String s) {
        return s != null && !s.trim().isEmpty();
    }

    /** Stores the value at the offset, least significant byte first. */
    public static void putInt(int value, byte[] bytes, int offset) {
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) (value >> (8 * i));
        }
    }

    public static boolean isNotNullOrEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /** True when both widths and both heights differ by at most the tolerance. */
    public static boolean areClose(SizeF a, SizeF b, double tolerance) {
        return Math.abs(a.getWidth() - b.getWidth()) <= tolerance && Math.abs(a.getHeight() - b.getHeight()) <= tolerance;
    }

    /**
     * A path as a link target: URIs stay as they are, absolute file paths become file URIs
     * ("C:\a b.wav" gives "file:///C:/a%20b.wav", a share path "//srv/m.wav" gives "file://srv/m.wav") and
     * relative paths keep their text with forward slashes.
     */
    public static String toUriString(String path) {
        if (path == null || path.length() == 0 || path.indexOf("://") > 0) {
            return path;
        }
        String p = path.replace('\\', '/');
        boolean drive = p.length() >= 2 && Character.isLetter(p.charAt(0)) && p.charAt(1) == ':';
        if (p.startsWith("//")) {
            return "file:" + p.replace(" ", "%20");
        }
        if (drive || p.startsWith("/")) {
            return "file://" + (drive ? "/" : "") + p.replace(" ", "%20");
        }
        return p;
    }
}
