package com.aspose.slides.internal.naming;

/** Font face names as stored in fixed-size fields. */
public final class FaceNames {
    private FaceNames() {
    }

    /** The name up to its first NUL character, without surrounding white space; null gives "". */
    public static String normalize(String name) {
        if (name == null) {
            return "";
        }
        int nul = name.indexOf('\0');
        return (nul >= 0 ? name.substring(0, nul) : name).trim();
    }
}
