/*
 * Keeps exactly two shared instances, TRUE and FALSE; the private constructor forces callers
 * through valueOf, so each truth value has one object.
 */
package com.aspose.slides.internal.cos;

/** A PDF boolean. */
public final class CosBoolean extends CosObject {
    public static final CosBoolean TRUE = new CosBoolean(true);
    public static final CosBoolean FALSE = new CosBoolean(false);

    private final boolean value;

    private CosBoolean(boolean value) {
        this.value = value;
    }

    public static CosBoolean valueOf(boolean value) {
        return value ? TRUE : FALSE;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Writes the PDF keywords.
        return value ? "true" : "false";
    }
}
