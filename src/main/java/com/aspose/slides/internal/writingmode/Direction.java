package com.aspose.slides.internal.writingmode;

/**
 * The direction property: left to right (code 79) or right to left (code 121), the codes the
 * property list stores.
 */
public enum Direction {
    LTR(79),
    RTL(121);

    private final int code;

    Direction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The direction with the given code; any other code gives left to right. */
    public static Direction fromValue(int code) {
        return code == RTL.code ? RTL : LTR;
    }
}
