package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;

public class LabeledPoint extends TextRun {
    public LabeledPoint() {
    }

    /**
     * The location is copied before it is stored.
     */
    public LabeledPoint(PointF2 location, String text, float fontSize) {
        super(location.copy(), text, fontSize);
    }

    private boolean checked;

    /** Where the point is drawn (its location). */
    public final PointF2 getPoint() {
        return getLocation();
    }

    /** Whether the point is marked (a checked box or selected option). */
    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean value) {
        checked = value;
    }
}
