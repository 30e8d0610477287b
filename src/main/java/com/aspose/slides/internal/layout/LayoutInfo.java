package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.fonts.FontMetrics;
import com.aspose.slides.internal.measure.Spacing;

/**
 * What a run is laid out with: its font metrics and size in points, the spacing, volume,
 * direction (0 left to right, 1 right to left) and padding of its source, and the size the
 * layout context offers.
 */
public class LayoutInfo {
    private final FontMetrics metrics;
    private final float fontSize;
    private final Spacing spacing;
    private final int volume;
    private final int direction;
    private final int padding;
    private final int availableSize;

    public LayoutInfo(FontMetrics metrics, float fontSize, Spacing spacing, int volume, int direction, int padding,
            int availableSize) {
        this.metrics = metrics;
        this.fontSize = fontSize;
        this.spacing = spacing;
        this.volume = volume;
        this.direction = direction;
        this.padding = padding;
        this.availableSize = availableSize;
    }

    public final FontMetrics getMetrics() {
        return metrics;
    }

    public final float getFontSize() {
        return fontSize;
    }

    public final Spacing getSpacing() {
        return spacing;
    }

    public final int getVolume() {
        return volume;
    }

    public final int getDirection() {
        return direction;
    }

    public final int getPadding() {
        return padding;
    }

    /** The size offered to the run less the padding on both sides; never below zero. */
    public final int getContentSize() {
        return Math.max(0, availableSize - 2 * padding);
    }

    public final int getAvailableSize() {
        return availableSize;
    }

    public final boolean isRightToLeft() {
        return direction == 1;
    }
}
