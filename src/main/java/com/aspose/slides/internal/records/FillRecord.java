package com.aspose.slides.internal.records;

/**
 * The data of a linear gradient brush: flags (0x02 transform, 0x04 preset colours, 0x08
 * horizontal and 0x10 vertical blend factors, 0x80 gamma correction), wrap mode, the rectangle it
 * spans and the start and end colours.
 */
public class FillRecord {
    private final long flags;
    private final long wrapMode;
    private final BoundsRecord bounds;
    private final ColorEntry startColor;
    private final ColorEntry endColor;
    private final GradientExtras extras;

    public FillRecord(long flags, long wrapMode, BoundsRecord bounds, ColorEntry startColor, ColorEntry endColor,
                      GradientExtras extras) {
        this.flags = flags;
        this.wrapMode = wrapMode;
        this.bounds = bounds;
        this.startColor = startColor;
        this.endColor = endColor;
        this.extras = extras == null ? new GradientExtras(null, null, null) : extras;
    }

    public final long getFlags() {
        return flags;
    }

    /** The wrap mode. */
    public final float getStrokeWidth() {
        return wrapMode;
    }

    public final BoundsRecord getGeometry() {
        return bounds;
    }

    public final ColorEntry getStartBrush() {
        return startColor;
    }

    public final ColorEntry getEndBrush() {
        return endColor;
    }

    /** The optional parts: transform and blend entries (colours, horizontal, vertical factors). */
    public final GradientExtras getPathRecord() {
        return extras;
    }
}
