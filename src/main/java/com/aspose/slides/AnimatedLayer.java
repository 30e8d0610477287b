/*
 * Draws each animation frame by clearing the target to transparent, drawing the base image when
 * one exists, and then filling the whole area with a color blended between background and source
 * according to progress. onStart creates the brush, apply reuses it on each frame and onFinish
 * disposes it and sets it to null, so apply must only be called between onStart and onFinish. Both
 * colors are copied on get and set, so callers never hold the stored instances.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.ActionHelper;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.GraphicsPoint;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;

class AnimatedLayer extends ShapeAnimation
{
    private com.aspose.slides.internal.graphics.SolidBrush blendFrame;

    public final com.aspose.slides.internal.graphics.ArgbColor getBackground() {
        return background.copy();
    }

    public final void setBackground(com.aspose.slides.internal.graphics.ArgbColor value)
    {
        background = value.copy();
    }

    private com.aspose.slides.internal.graphics.ArgbColor background = new com.aspose.slides.internal.graphics.ArgbColor();

    public final com.aspose.slides.internal.graphics.ArgbColor getSource() {
        return source.copy();
    }

    public final void setSource(com.aspose.slides.internal.graphics.ArgbColor value)
    {
        source = value.copy();
    }

    private com.aspose.slides.internal.graphics.ArgbColor source = new com.aspose.slides.internal.graphics.ArgbColor();
    /**
     * Fill rectangle; the constructor replaces it with one from the origin to the full size of the
     * area, so the blend covers the whole frame.
     */
    private RectangleConverter duration = new RectangleConverter();

    public AnimatedLayer(FrameSize resolution)
    {
        super(resolution);
        duration = new RectangleConverter(GraphicsPoint.EMPTY.copy(), area.getSize());
        setBackground(com.aspose.slides.internal.graphics.ArgbColor.getTransparent().copy());
        // Both default colors are transparent, and the source also gets alpha 0, so the fill stays
        // invisible until a caller sets other colors.
        setSource(com.aspose.slides.internal.graphics.ArgbColor.fromArgb(0, com.aspose.slides.internal.graphics.ArgbColor.getTransparent().copy()).copy());
    }

    @Override
    public void onStart()
    {
        blendFrame = new com.aspose.slides.internal.graphics.SolidBrush(getBackground().copy());
    }

    @Override
    public void apply(ImageWrapper image, float progress)
    {
        image.clear(com.aspose.slides.internal.graphics.ArgbColor.getTransparent().copy());

        if (getBaseImage() != null)
            image.drawImage(getBaseImage(), 0, 0);

        // The brush color is set again on every frame and is interpolated from background to
        // source by progress.
        blendFrame.setColor(ActionHelper.interpolateColor(getBackground().copy(), getSource().copy(), progress).copy());
        image.fillRectangle(blendFrame, duration.toRectangle());
    }

    @Override
    public void onFinish()
    {
        blendFrame.dispose();
        blendFrame = null;
    }

}
