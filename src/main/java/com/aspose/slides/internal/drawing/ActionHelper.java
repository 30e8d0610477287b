package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * Helpers of the animated (transition) layers.
 */
public final class ActionHelper
{
    private ActionHelper()
    {
    }

    /**
     * The colour a fraction of the way from one colour to another, per channel and rounded;
     * progress is clamped to 0..1 (0 gives from, 1 gives to).
     */
    public static ArgbColor interpolateColor(ArgbColor from, ArgbColor to, float progress)
    {
        float t = Math.max(0f, Math.min(1f, progress));
        int a = from.toArgb();
        int b = to.toArgb();
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8)
        {
            int ca = (a >>> shift) & 0xFF;
            int cb = (b >>> shift) & 0xFF;
            result |= Math.round(ca + (cb - ca) * t) << shift;
        }
        return ArgbColor.fromArgb(result);
    }
}
