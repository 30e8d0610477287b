/*
 * Draws each frame of a split transition. It paints a seven-stop linear gradient into toBounds,
 * draws the effect image into fromBounds, merges the two pixel by pixel and composites the result
 * over the base image. onStart picks the stop colours from the direction and creates the brush,
 * apply recomputes the stop positions from the frame factor and redraws, and onFinish disposes the
 * brush. Direction and gradient mode must be set before onStart, and apply works only between
 * onStart and onFinish, because brush is null outside that span.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.delegates.Function2;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Curve;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.imaging.PixelBlender;
import com.aspose.slides.internal.runtime.TypeDefaults;

class SplitTransitionRenderer extends ShapeAnimation
{
    private ColorBlend primaryBlend;
    private ColorBlend secondaryBlend;
    /**
     * 1 uses progress as given, with the empty colour at the outer stops; any other value mirrors
     * progress and swaps the colours. The constructor sets it to 1.
     */
    private int direction;
    private int gradientMode;
    private ImageSource effect;
    private LinearGradientBrush brush;

    /**
     * The constructor replaces this with a rectangle from the origin to frameSize, so the gradient
     * fills the whole frame.
     */
    private Curve blendCurve = new Curve();
    private final Bitmap2 fromBounds;
    private final Bitmap2 toBounds;
    // Positions of the gradient stops, updated for every frame.
    private final float[] positions;

    public SplitTransitionRenderer(com.aspose.slides.internal.graphics.FrameSize image)
    {
        super(image.getSize());
        fromBounds = new Bitmap2(image.getWidth(), image.getHeight());
        toBounds = new Bitmap2(image.getWidth(), image.getHeight());
        blendCurve = new Curve(PointF.EMPTY.copy(), com.aspose.slides.internal.graphics.FrameSize.toSizeF(frameSize));
        // Stops 0, 3 and 6 stay at 0, 0.5 and 1; updatePositions rewrites only stops 1, 2, 4 and 5
        // for each frame.
        positions = new float[]{0.0F, 0.0F, 0.0F, 0.5F, 1.0F, 1.0F, 1.0F};
        setDirection(1);
    }

    private void composeFrame()
    {
        ImageWrapper graphics = ImageWrapper.fromImage(fromBounds);
        try
        {
            graphics.clear(Color.emptyColor().toArgb());
            graphics.drawImage(getEffect(), 0, 0);
        }
        finally
        {
            if (graphics != null)
            {
                graphics.dispose();
            }
        }
        // This runs after drawBlender in apply, so toBounds already holds this frame's gradient
        // when the pixels are merged.
        PixelBlender.blend(fromBounds, toBounds, new Function2<Integer, Integer, Integer>()
        {
            @Override
            public Integer invoke(Integer target, Integer source)
            {
                return SplitTransitionRenderer.blendPixel(target, source);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Export.Gif.TransitionEffects.SplitEffect.BlendFunction(int,int)";
            }
        });
    }

    /**
     * When direction is not 1, progress is mirrored, so factor 0.25 is computed as 0.75. With r =
     * 1 - p, the moving stops are r*r/2, r/2, (1 + p)/2 and r*(1 + p)/2 + p. For p = 0.5 that
     * gives 0.125, 0.25, 0.75 and 0.875, and p = 0 collapses stops 1 to 5 onto 0.5. For p in [0,
     * 1] the stops stay ascending and inside [0, 1], but factors outside that range do not keep
     * this.
     */
    private static void updatePositions(int direction, float progress, float[] positions)
    {
        if (direction != 1)
        {
            progress = 1.0F - progress;
        }
        float remaining = 1.0F - progress;
        float half = remaining * 0.5F;
        float upper = (1.0F + progress) * 0.5F;
        float outer = remaining * upper + progress;
        positions[1] = half * remaining;
        positions[2] = half;
        positions[4] = upper;
        positions[5] = outer;
    }

    private void drawBlender(LinearGradientBrush blender)
    {
        ImageWrapper destImage = ImageWrapper.fromImage(toBounds);
        try
        {
            destImage.fillRectangle(blender, blendCurve.toRectangle());
        }
        finally
        {
            if (destImage != null)
            {
                destImage.dispose();
            }
        }
    }

    /**
     * Keeps the colour channels of target and replaces its alpha with the red channel of source;
     * the & 0xFF keeps that alpha within 0 to 255.
     */
    private static int blendPixel(int target, int source)
    {
        ArgbColor color = ArgbColor.fromArgb(target).copy();
        color = ArgbColor.fromArgb(ArgbColor.fromArgb(source).getR() & 0xFF, color);
        return color.toArgb();
    }

    @Override
    public void onStart()
    {
        updatePositions(getDirection(), 0.0F, positions);
        Color firstColor = Color.emptyColor().copy();
        Color secondColor = Color.solidColor().copy();
        Color[] colors;
        // Direction 1 puts the solid colour in the middle three stops and the empty colour at the
        // edges; other directions invert this, to match the mirrored progress.
        if (getDirection() == 1)
        {
            colors = new Color[]{firstColor, firstColor, secondColor, secondColor, secondColor, firstColor, firstColor};
        }
        else
        {
            colors = new Color[]{secondColor, secondColor, firstColor, firstColor, firstColor, secondColor, secondColor};
        }
        primaryBlend = new ColorBlend(4);
        primaryBlend.setColors(colors);
        primaryBlend.setPositions(positions);
        secondaryBlend = new ColorBlend(4);
        secondaryBlend.setColors(colors);
        secondaryBlend.setPositions(positions);
        // The gradient mode is read once here, so setGradientMode takes effect only at the next
        // onStart.
        brush = LinearGradientBrush.create(blendCurve,
                TypeDefaults.defaultOf(Color.class),
                TypeDefaults.defaultOf(Color.class),
                getGradientMode());
    }

    public final void setDirection(int direction)
    {
        this.direction = direction;
    }

    @Override
    public void apply(ImageWrapper surface, float factor)
    {
        updatePositions(getDirection(), factor, positions);
        brush.setBlend(secondaryBlend);
        brush.setBlend(primaryBlend);
        drawBlender(brush);
        composeFrame();
        // The surface is cleared first, then the base image is drawn if there is one, and the
        // merged effect goes on top.
        surface.clear(Color.emptyColor().toArgb());
        if (getBaseImage() != null)
        {
            surface.drawImage(getBaseImage(), 0, 0);
        }
        surface.drawImage(fromBounds, 0, 0);
    }

    @Override
    public void onFinish()
    {
        brush.dispose();
        brush = null;
    }

    public final void setGradientMode(int gradientMode)
    {
        this.gradientMode = gradientMode;
    }

    public final void setEffect(ImageSource effect)
    {
        this.effect = effect;
    }

    public final int getDirection()
    {
        return direction;
    }

    public final int getGradientMode()
    {
        return gradientMode;
    }

    public final ImageSource getEffect()
    {
        return effect;
    }
}
