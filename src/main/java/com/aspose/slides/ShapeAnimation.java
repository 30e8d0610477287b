package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageWrapper;

/**
 * One step of a slide transition: it draws the frame at a progress from 0 to 1 over the image it
 * animates (the owner, usually the rendered slide). The transition renderer calls onStart once,
 * then apply for every frame, then onFinish, even when apply throws.
 */
abstract class ShapeAnimation
{
    /**
     * The size of the frames drawn. The subclasses know it under several names (handle, baseSize,
     * area); all of them are this one object.
     */
    protected final FrameSize frameSize;
    protected final FrameSize handle;
    protected final FrameSize baseSize;
    protected final FrameSize area;

    private Bitmap2 owner;

    /**
     * A step that draws at no size of its own (it takes the sizes of the images it is given).
     */
    protected ShapeAnimation()
    {
        this(new FrameSize());
    }

    protected ShapeAnimation(FrameSize frameSize)
    {
        this.frameSize = frameSize;
        this.handle = frameSize;
        this.baseSize = frameSize;
        this.area = frameSize;
    }

    /**
     * The image the step animates; may be null before it is set.
     */
    public final Bitmap2 getOwner()
    {
        return owner;
    }

    public final void setOwner(Bitmap2 value)
    {
        owner = value;
    }

    /**
     * The image the step animates, as the layers name it.
     */
    public final Bitmap2 getBaseImage()
    {
        return owner;
    }

    /**
     * The image the step animates, as the shape steps name it.
     */
    public final Bitmap2 getSourceImage()
    {
        return owner;
    }

    /**
     * Prepares what every frame of the step shares. By default a step shares nothing.
     */
    public void onStart()
    {
    }

    /**
     * Draws the frame at the given progress.
     */
    public void apply(ImageWrapper image, float progress)
    {
        renderFrame(image, progress);
    }

    /**
     * Draws the frame at the given progress; by default the owner image as it is, on a cleared
     * frame.
     */
    public void renderFrame(ImageWrapper image, float progress)
    {
        image.clear(ArgbColor.getTransparent().copy());
        if (owner != null)
            image.drawImage(owner, 0, 0);
    }

    /**
     * Releases what onStart prepared. By default there is nothing to release.
     */
    public void onFinish()
    {
    }
}
