package com.aspose.slides.internal.compositing;

import com.aspose.slides.internal.drawing2d.ColorSource;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.imaging.ImageAttributes;

/**
 * Represents the device operations used by element renderers.
 *
 * @param <N> the type of the elements drawn
 */
public abstract class Operation<N>
{
    /**
     * Element renderers in this package receive an Operation as their provider through their
     * constructors, so a subclass supplies the device side used for measuring, clipping, drawing
     * bitmaps and text, opacity and effects. The abstract methods take the RenderContext on every
     * call rather than storing it.
     */
    protected Operation()
    {
    }

    /**
     * Gets the device pixels a region covers.
     *
     * @param region Region in world coordinates.
     * @param context Context.
     * @return The bounds of the region on the device.
     */
    public abstract RectangleConverter measure(Region region, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Convert rect.
     *
     * @param rect Rectangle.
     * @param context Context.
     * @return Converted rect.
     */
    public abstract RectangleF convertRect(RectangleConverter rect, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Saves the clipping state of the device, for applyClip to put back.
     *
     * @param context Context.
     * @return Clip.
     */
    public abstract ColorSource getClip(com.aspose.slides.internal.context.RenderContext context);

    /**
     * Prepares the device for an element, before drawWith.
     *
     * @param element Element.
     * @param context Context.
     */
    public abstract void drawElement(N element, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Device draw with element renderer.
     *
     * @param element Element.
     * @param renderer Element renderer.
     * @param context Context.
     */
    public abstract void drawWith(N element, com.aspose.slides.internal.renderers.ElementRenderer<N> renderer, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Draw bitmap.
     *
     * @param bitmap2 Bitmap.
     * @param destinationRect Destination rect.
     * @param sourceRect Source rect, in the bitmap's pixels.
     * @param attributes Image attributes of the draw.
     * @param context Context.
     */
    public abstract void renderBitmap(Bitmap2 bitmap2, RectangleConverter destinationRect, RectangleConverter sourceRect, ImageAttributes attributes, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Fills a rectangle with a brush.
     *
     * @param canvas2 Brush
     * @param text Rectangle
     * @param context Context
     */
    public abstract void renderText(Canvas2 canvas2, RectangleConverter text, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Puts back a clipping state saved by getClip.
     *
     * @param region The saved clipping state.
     * @param context Context.
     */
    public abstract void applyClip(ColorSource region, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Gets the region of the device that drawing may change (its visible clip).
     *
     * @param context Context.
     * @return Region in device pixels.
     */
    public abstract Region getOpacity(com.aspose.slides.internal.context.RenderContext context);

    /**
     * Puts the device back after an element, after drawWith.
     *
     * @param effect Element.
     * @param context Context.
     */
    public abstract void applyEffect(N effect, com.aspose.slides.internal.context.RenderContext context);
}
