package com.aspose.slides.internal.textmaster;

/**
 * The head atom of a slide container ({@link StyleRecord}) under the names the slide converters
 * use.
 */
public class FillStyle extends StyleRecord {
    public FillStyle() {
    }

    /** Only the low 16 bits are kept. */
    public final void setFlags(long value) {
        setFlags((int) (value & 0xFFFF));
    }

    public final void setFollowMasterObjects(boolean value) {
        setMasterObjects(value);
    }

    public final void setFollowMasterScheme(boolean value) {
        setMasterScheme(value);
    }

    public final void setFollowMasterBackground(boolean value) {
        setMasterBackground(value);
    }

    public final int getLayoutGeometry() {
        return getGeometry();
    }

    public final void setLayoutGeometry(int value) {
        setGeometry(value);
    }

    /** The master's id as read from a slide entry; only the low 32 bits are kept. */
    public final void setMasterId(long value) {
        setMasterId((int) value);
    }
}
