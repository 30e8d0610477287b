package com.aspose.slides.internal.compositing;

import com.aspose.slides.internal.graphics.RectangleF;

import com.aspose.slides.internal.graphics.RectangleConverter;

import com.aspose.slides.internal.graphics.Bitmap2;

/**
 * Represents the device operations used by element renderers.
 */
public abstract class Operation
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
     * Gets measure.
     *
     * @param proposedSize Proposed size.
     * @param context Context.
     * @return Needed size.
     */
    public abstract com.aspose.slides.internal.graphics.RectangleConverter measure(com.aspose.slides.internal.graphics.FloatValue proposedSize, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Convert rect.
     *
     * @param rect Rectangle.
     * @param context Context.
     * @return Converted rect.
     */
    public abstract com.aspose.slides.internal.graphics.RectangleF convertRect(com.aspose.slides.internal.graphics.RectangleConverter rect, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Gets clipping region.
     *
     * @param context Context.
     * @return Clip.
     */
    public abstract com.aspose.slides.internal.regions.Region getClip(com.aspose.slides.internal.context.RenderContext context);

    /**
     * Draws element.
     *
     * @param element Element.
     * @param context Context.
     */
    public abstract void drawElement(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Device draw with element renderer.
     *
     * @param element Element.
     * @param renderer Element renderer.
     * @param context Context.
     */
    public abstract void drawWith(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.renderers.ElementRenderer renderer, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Draw bitmap.
     *
     * @param bitmap2 Bitmap.
     * @param sourceRect Source rect.
     * @param destinationRect Destination rect.
     * @param surface Surface.
     * @param context Context.
     */
    public abstract void renderBitmap(com.aspose.slides.internal.graphics.Bitmap2 bitmap2, com.aspose.slides.internal.graphics.RectangleConverter sourceRect, com.aspose.slides.internal.graphics.RectangleConverter destinationRect, com.aspose.slides.internal.imaging.Surface surface, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Device draw text.
     *
     * @param canvas2 Canvas
     * @param text Text
     * @param context Context
     */
    public abstract void renderText(com.aspose.slides.internal.graphics.Canvas2 canvas2, com.aspose.slides.internal.graphics.RectangleConverter text, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Applies clip.
     *
     * @param region Current clipping region to limit the action within.
     * @param context Context.
     */
    public abstract void applyClip(com.aspose.slides.internal.regions.Region region, com.aspose.slides.internal.context.RenderContext context);

    /**
     * Gets opacity.
     *
     * @param context Context.
     * @return Opacity.
     */
    public abstract com.aspose.slides.internal.graphics.FloatValue getOpacity(com.aspose.slides.internal.context.RenderContext context);

    /**
     * Applies effect.
     *
     * @param effect Effect.
     * @param context Context.
     */
    public abstract void applyEffect(com.aspose.slides.internal.elements.Element effect, com.aspose.slides.internal.context.RenderContext context);
}
