/*
 * Plain holder of playback settings: background and frame size are fixed by the constructors,
 * while scale and seven quality modes can be set afterwards. Each mode is a Nullable integer whose
 * unset state means the target's default applies. No setter validates or clamps;
 * MetafileRenderOptions builds on these setters to switch five modes together.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.Nullable;

/**
 * How a metafile is played onto a bitmap: the background, the frame size (null for the
 * metafile's own size), a scale, and the quality modes of the target; a mode left unset keeps the
 * target's default.
 */
public class RenderSettings
{
    private final ArgbColor background;
    private final FrameSize frameSize;
    /**
     * Stays null until setScale is called; no constructor sets it.
     */
    private SizeF scale;
    /**
     * Mode fields start as Java null rather than an empty Nullable, so readers may meet either
     * form of unset.
     */
    private Nullable<Integer> compositingMode;
    private Nullable<Integer> compositingQuality;
    private Nullable<Integer> interpolationMode;
    private Nullable<Integer> pixelOffsetMode;
    private Nullable<Integer> smoothingMode;
    private Nullable<Integer> textRenderingHint;
    private Nullable<Integer> textContrast;

    public RenderSettings(FrameSize frameSize)
    {
        // Only the frame size is chosen here; the background is ArgbColor.EMPTY.copy().
        this(ArgbColor.EMPTY.copy(), frameSize);
    }

    public RenderSettings(ArgbColor background)
    {
        // The frame size is null here, which per the class comment plays at the metafile's own
        // size.
        this(background, null);
    }

    public RenderSettings(ArgbColor background, FrameSize frameSize)
    {
        // Both values are stored as given, null included; neither is checked.
        this.background = background;
        this.frameSize = frameSize;
    }

    public final ArgbColor getBackground()
    {
        return background;
    }

    public final FrameSize getFrameSize()
    {
        return frameSize;
    }

    public final SizeF getScale()
    {
        return scale;
    }

    public final void setScale(SizeF value)
    {
        scale = value;
    }

    public final Nullable<Integer> getCompositingMode()
    {
        return compositingMode;
    }

    /**
     * No range check: any value, null included, is stored as given, and MetafileRenderOptions
     * passes null to clear a mode.
     */
    public final void setCompositingMode(Nullable<Integer> value)
    {
        compositingMode = value;
    }

    public final Nullable<Integer> getCompositingQuality()
    {
        return compositingQuality;
    }

    public final void setCompositingQuality(Nullable<Integer> value)
    {
        compositingQuality = value;
    }

    public final Nullable<Integer> getInterpolationMode()
    {
        return interpolationMode;
    }

    public final void setInterpolationMode(Nullable<Integer> value)
    {
        interpolationMode = value;
    }

    public final Nullable<Integer> getPixelOffsetMode()
    {
        return pixelOffsetMode;
    }

    public final void setPixelOffsetMode(Nullable<Integer> value)
    {
        pixelOffsetMode = value;
    }

    public final Nullable<Integer> getSmoothingMode()
    {
        return smoothingMode;
    }

    public final void setSmoothingMode(Nullable<Integer> value)
    {
        smoothingMode = value;
    }

    public final Nullable<Integer> getTextRenderingHint()
    {
        return textRenderingHint;
    }

    public final void setTextRenderingHint(Nullable<Integer> value)
    {
        textRenderingHint = value;
    }

    public final Nullable<Integer> getTextContrast()
    {
        return textContrast;
    }

    public final void setTextContrast(Nullable<Integer> value)
    {
        textContrast = value;
    }
}
