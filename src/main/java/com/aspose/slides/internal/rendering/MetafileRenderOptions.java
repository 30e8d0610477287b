package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.Nullable;

/**
 * Render settings of a metafile drawn onto a bitmap, set by one quality level: 0 draws fastest,
 * 3 best. A level sets the smoothing, interpolation, pixel offset, compositing quality and text
 * rendering modes together; with no level the target's defaults stay.
 */
public class MetafileRenderOptions extends RenderSettings
{
    private Nullable<Integer> qualityLevel = new Nullable<Integer>();

    public MetafileRenderOptions(ArgbColor background)
    {
        super(background);
    }

    public final Nullable<Integer> getQualityLevel()
    {
        return qualityLevel;
    }

    /** Sets the level, clamped to 0..3, and the modes it stands for; null unsets them all. */
    public final void setQualityLevel(Nullable<Integer> value)
    {
        if (value == null || Nullable.valuesEqual(value, null))
        {
            qualityLevel = new Nullable<Integer>();
            setSmoothingMode(null);
            setInterpolationMode(null);
            setPixelOffsetMode(null);
            setCompositingQuality(null);
            setTextRenderingHint(null);
            return;
        }
        int level = Math.max(0, Math.min(3, value.getValue().intValue()));
        qualityLevel = new Nullable<Integer>(level);
        // GDI+ values: smoothing 3 none / 4 anti-alias; interpolation 5 nearest neighbour,
        // 3 bilinear, 7 high-quality bicubic; pixel offset and compositing quality 1 high speed,
        // 2 high quality; text 1 single bit per pixel grid-fit, 3 anti-alias grid-fit, 4
        // anti-alias.
        setSmoothingMode(new Nullable<Integer>(level >= 2 ? 4 : 3));
        setInterpolationMode(new Nullable<Integer>(level == 0 ? 5 : level == 3 ? 7 : 3));
        setPixelOffsetMode(new Nullable<Integer>(level >= 2 ? 2 : 1));
        setCompositingQuality(new Nullable<Integer>(level >= 3 ? 2 : 1));
        setTextRenderingHint(new Nullable<Integer>(level == 0 ? 1 : level == 3 ? 4 : 3));
    }
}
