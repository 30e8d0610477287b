package com.aspose.slides.internal.imagecodecs;

/** Builds the byte rows of file signatures and masks from their unsigned values (0 to 255). */
public final class SignatureBytes {
    private SignatureBytes() {
    }

    /**
     * The values as bytes. When target is non-null and long enough they are written into it and
     * it is returned; otherwise a new array is made.
     */
    public static byte[] toBytes(int[] values, byte[] target) {
        byte[] result = target != null && target.length >= values.length ? target : new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            if (values[i] < 0 || values[i] > 255) {
                throw new IllegalArgumentException("Signature value out of byte range: " + values[i]);
            }
            result[i] = (byte) values[i];
        }
        return result;
    }
}
