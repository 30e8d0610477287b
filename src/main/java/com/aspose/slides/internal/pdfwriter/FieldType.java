package com.aspose.slides.internal.pdfwriter;

/** The /FT names of form field kinds: 0 button, 1 text, 2 choice, 3 signature. */
public final class FieldType {
    private static final String[] NAMES = { "/Btn", "/Tx", "/Ch", "/Sig" };

    private FieldType() {
    }

    public static String toPdfName(int fieldType) {
        if (fieldType < 0 || fieldType >= NAMES.length) {
            throw new IllegalArgumentException("Unknown field type " + fieldType);
        }
        return NAMES[fieldType];
    }
}
