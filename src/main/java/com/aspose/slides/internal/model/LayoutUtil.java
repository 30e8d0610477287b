package com.aspose.slides.internal.model;

import com.aspose.slides.internal.fonts.FontMetrics;
import com.aspose.slides.internal.measure.RunInfo;
import com.aspose.slides.internal.sizing.SizeConstraint;

import java.util.Map;

/** Copies what a run carries from its source and metrics into the run's attributes and flags. */
public final class LayoutUtil {
    /** Attribute key of the font name a run is measured with. */
    public static final String FONT_NAME = "FontName";
    /** Attribute key of the font weight (400 regular, 700 bold). */
    public static final String FONT_WEIGHT = "FontWeight";
    /** Attribute key of the size limits of a run (a SizeConstraint). */
    public static final String LIMITS = "Limits";

    private LayoutUtil() {
    }

    public static void copyStyle(RunInfo info, FontMetrics metrics) {
        info.getAttributes().set_Item(FONT_NAME, metrics.getFontName());
        info.getAttributes().set_Item(FONT_WEIGHT, Integer.valueOf(metrics.getWeight()));
    }

    /** Sets each of the flags on the run. */
    public static void copyFlags(RunInfo info, Iterable<?> flags) {
        for (Object flag : flags) {
            info.setFlag(flag, true);
        }
    }

    /** Records the limits on the run; no limits (SizeConstraint.NONE) records nothing. */
    public static void copyLimits(RunInfo info, SizeConstraint limits) {
        if (limits != null && limits != SizeConstraint.NONE) {
            info.getAttributes().set_Item(LIMITS, limits);
        }
    }

    /** Copies the header attributes into the run, replacing attributes of the same key. */
    public static void copyHeader(RunInfo info, Map<?, ?> header) {
        for (Map.Entry<?, ?> e : header.entrySet()) {
            info.getAttributes().set_Item(e.getKey(), e.getValue());
        }
    }
}
