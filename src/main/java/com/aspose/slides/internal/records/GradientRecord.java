package com.aspose.slides.internal.records;

/**
 * The data of a path gradient brush: flags (0x02 transform, 0x04 preset colours, 0x08 blend
 * factors, 0x40 focus scales), wrap mode, centre colour and point, the surrounding colours and
 * the boundary.
 */
public class GradientRecord {
    private final long flags;
    private final long wrapMode;
    private final ColorEntry centerColor;
    private final CenterRecord center;
    private final ColorEntry[] colors;
    private final ObjectRecord boundary;
    private final GradientExtras extras;

    public GradientRecord(long flags, long wrapMode, ColorEntry centerColor, CenterRecord center, ColorEntry[] colors,
                          ObjectRecord boundary, GradientExtras extras) {
        this.flags = flags;
        this.wrapMode = wrapMode;
        this.centerColor = centerColor;
        this.center = center;
        this.colors = colors == null ? new ColorEntry[0] : colors;
        this.boundary = boundary;
        this.extras = extras == null ? new GradientExtras(null, null, null) : extras;
    }

    public final long getFlags() {
        return flags;
    }

    /** The wrap mode. */
    public final long getDirection() {
        return wrapMode;
    }

    /** The colour at the centre point. */
    public final ColorEntry getStartColorEntry() {
        return centerColor;
    }

    public final CenterRecord getGeometry() {
        return center;
    }

    public final long getColorCount() {
        return colors.length;
    }

    /** The colours along the boundary. */
    public final ColorEntry[] getColors() {
        return colors;
    }

    /** The boundary: a path or a polygon. */
    public final ObjectRecord getBrush() {
        return boundary;
    }

    public final GradientExtras getPayload() {
        return extras;
    }
}
