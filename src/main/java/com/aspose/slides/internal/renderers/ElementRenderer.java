package com.aspose.slides.internal.renderers;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.rendering.BlendOps;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.flags.BitFlags;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ColorCanvas;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.MatrixTarget;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.drawing2d.ColorSource;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.RenderOptions;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.internal.geometry.RegionMath;
import com.aspose.slides.internal.colors.ColorMath;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IntPtr;

/**
 * Base for visitors that hand their drawing work to a shared Operation. Subclasses provide
 * renderContent.
 *
 * @param <N> the type of the elements rendered
 */
public abstract class ElementRenderer<N> extends NodeRenderer<N, RenderContext> {
    public final Operation<N> operation;

    protected ElementRenderer(Operation<N> operation) {
        this.operation = operation;
    }

    /**
     * The bitmap of an image source; the source must be a bitmap. Gives null for null.
     */
    public static Bitmap2 toBitmap(ImageSource source) {
        if (source == null) {
            return null;
        }
        if (!(source instanceof Bitmap2)) {
            throw new ArgumentException("The image of a block transfer must be a bitmap.");
        }
        return (Bitmap2) source;
    }

    /**
     * Matrix elements are read as {m0, m1, m2, m3, dx, dy}. For {2,0,0,3,10,20}, the point (1,1)
     * maps to (12,23).
     */
    @Deprecated
    public static PointF2 transformPoint(PointF2 point, Matrix matrix) {
        float[] m = matrix.getElements();
        float x = m[0] * point.getX() + m[2] * point.getY() + m[4];
        float y = m[1] * point.getX() + m[3] * point.getY() + m[5];
        return new PointF2(x, y);
    }

    /**
     * Uses the same element layout as transformPoint but works on raw coordinates, so no Matrix
     * object is needed.
     */
    public static float[] transformPoint(float x, float y, float[] elements) {
        return transformCoords(x, y, elements);
    }

    public static float[] transformCoords(float x, float y, float[] elements) {
        return new float[]{elements[0] * x + elements[2] * y + elements[4], elements[1] * x + elements[3] * y + elements[5]};
    }

    /**
     * Draws the bounds area of image (its pixels) into destination using rasterOp, a ternary
     * raster operation such as 0x00CC0020. A few codes take fixed shortcuts; the rest are
     * blended pixel by pixel into the context bitmap. color is the background colour of a
     * monochrome image; transform places the image.
     */
    public final void drawElement(long rasterOp, Bitmap2 image, RectangleConverter bounds, RectangleConverter destination, ArgbColor color, Matrix transform, RenderContext context) {
        final boolean usesPattern;

        Canvas2 canvas;
        boolean isSolid;
        RectangleConverter renderBounds;
        usesPattern = BitFlags.test(rasterOp);
        // The truth table of the operation: 0xCC copies the source, 0xAA keeps the destination.
        int rop3 = (int) ((rasterOp >> 16) & 0xFF);
        Canvas2 contextCanvas = context.getCanvas();
        ArgbColor background = context.getBackgroundColor() == null ? ArgbColor.WHITE : context.getBackgroundColor();
        // With no context canvas, a solid color canvas of the background colour is used, so
        // isSolid is then true.
        canvas = contextCanvas == null ? new ColorCanvas(background.toArgb()) : contextCanvas;
        isSolid = Operators.is(canvas, ColorCanvas.class);
        Region region = new Region(bounds.toRectangle());
        region.transform(transform);
        renderBounds = operation.measure(region, context);
        if ((RectangleConverter.isEqual(renderBounds, RectangleConverter.EMPTY))) {
            renderBounds = bounds.copy();
        }
        // 0xAA (the destination unchanged) returns before anything is drawn.
        if (rop3 == 170) {
            return;
        }
        if (rop3 == 240) {
            // The brush is scaled to the surface size divided by the surface matrix scale, e.g.
            // width 800 with element 2 gives 400.
            if (Operators.is(canvas, MatrixTarget.class) && context.getWrapper() instanceof ImageWrapper && context.getBitmap() != null) {
                Matrix imageMatrix = ((ImageWrapper) context.getWrapper()).getMatrix();

                ((MatrixTarget) canvas).setMatrix(new Matrix(1F / imageMatrix.getElements()[0] * context.getBitmap().getWidth(), imageMatrix.getElements()[1], imageMatrix.getElements()[2], 1F / imageMatrix.getElements()[3] * context.getBitmap().getHeight(), imageMatrix.getElements()[4], imageMatrix.getElements()[5]));
            }
            operation.renderText(canvas, destination.toRectangle(), context);
            return;
        }
        if (rop3 == 255) {
            operation.renderText(new ColorCanvas(ArgbColor.WHITE.toArgb()), destination.toRectangle(), context);
            return;
        }
        if (rop3 == 0) {
            operation.renderText(new ColorCanvas(ArgbColor.BLACK.toArgb()), destination.toRectangle(), context);
            return;
        }
        if (image == null) {
            return;
        }
        // Codes without a special case go through renderBitmap instead of the pixel loop when
        // the operation copies the source or there is no target bitmap of more than one row.
        if (rop3 == 204 || context.getBitmap() == null || context.getBitmap().getHeight() <= 1) {
            ColorSource clipState;
            RectangleConverter clippedBounds;
            RenderOptions options;

            clipState = operation.getClip(context);
            clippedBounds = RegionMath.computeRegion(bounds.toRectangle(), new RectangleConverter(0, 0, image.getWidth(), image.getHeight()));
            options = new RenderOptions();
            Bitmap2 original = image;
            try {
                // A negative unit scale on either axis mirrors the image itself (180 degrees for
                // both, flip X, flip Y). Only when there is no mirror is the image clamped at
                // its edges.
                // A mirrored copy is drawn, so the caller's bitmap keeps its pixels.
                if (transform.getElements()[0] == -1F) {
                    image = new Bitmap2(image);
                    if (transform.getElements()[3] == -1F) {
                        image.rotateFlip(2);
                    } else {
                        image.rotateFlip(4);
                    }
                } else if (transform.getElements()[3] == -1F) {
                    image = new Bitmap2(image);
                    image.rotateFlip(6);
                } else {
                    options.setMode(3);
                }
                if (!clippedBounds.isEmpty()) {
                    operation.renderBitmap(image, destination.toRectangle(), clippedBounds, options, context);
                }
            } finally {
                // options is disposed even if renderBitmap throws.
                options.dispose();
                if (image != original) {
                    image.dispose();
                }
            }
            // Restores the clip captured before drawing.
            operation.applyClip(clipState, context);
            return;
        }
        Region visibleRegion;
        Bitmap2 scaled;
        ImageWrapper scaledGraphics;
        RectangleConverter targetRect;
        BitmapData sourceData;
        BitmapData targetData;
        int[] targetPixels;

        visibleRegion = operation.getOpacity(context);
        targetRect = RectangleConverter.round(operation.convertRect(destination.toRectangle(), context));
        if (targetRect.getWidth() == 0 || targetRect.getHeight() == 0) {
            return;
        }
        // Clamping moves the rect instead of trimming it. The whole rect must then fit inside the
        // bitmap, or nothing is drawn.
        if (targetRect.getX() < 0) {
            targetRect.setX(0);
        }
        if (targetRect.getY() < 0) {
            targetRect.setY(0);
        }
        if (context.getBitmap().getWidth() < targetRect.getX() + targetRect.getWidth() || context.getBitmap().getHeight() < targetRect.getY() + targetRect.getHeight()) {
            return;
        }
        // The source area is stretched to exactly the target size, so source pixel (xx,yy) lines
        // up with target pixel (x+xx, y+yy).
        scaled = new Bitmap2(targetRect.getWidth(), targetRect.getHeight(), Bitmap2.FORMAT_32BPP_ARGB);
        scaledGraphics = ImageWrapper.of(scaled);
        try {
            scaledGraphics.setCompositingMode(ImageWrapper.COMPOSITING_SOURCE_COPY);
            scaledGraphics.setInterpolationMode(ImageWrapper.INTERPOLATION_NEAREST_NEIGHBOR);
            scaledGraphics.drawImage(image, new RectangleF(0, 0, targetRect.getWidth(), targetRect.getHeight()), RectangleF.fromConverter(bounds), 2);
        } finally {
            if (scaledGraphics != null)
                scaledGraphics.dispose();
        }
        // Stays empty unless a pattern is used on a non-solid canvas. That is the only case that
        // indexes it.
        int[] brushPixels = new int[0];
        int[] sourcePixels;
        if (usesPattern && !isSolid) {
            Bitmap2 brushBitmap;
            brushBitmap = new Bitmap2(scaled.getWidth(), scaled.getHeight(), Bitmap2.FORMAT_32BPP_ARGB);
            ImageWrapper brushGraphics;
            brushGraphics = ImageWrapper.of(brushBitmap);
            try {
                LineGeometry area = new LineGeometry();
                area.addRectangle(new RectangleF(0, 0, scaled.getWidth(), scaled.getHeight()));
                brushGraphics.fillPath(canvas, area);
            } finally {
                if (brushGraphics != null)
                    brushGraphics.dispose();
            }
            BitmapData brushData = brushBitmap.lockBits(new RectangleConverter(0, 0, scaled.getWidth(), scaled.getHeight()), 1, Bitmap2.FORMAT_32BPP_ARGB);
            brushPixels = new int[brushData.getWidth() * brushData.getHeight()];
            Marshal.copy(brushData.getPixels(), brushPixels, 0, brushPixels.length);
            brushBitmap.unlockBits(brushData);
            brushBitmap.dispose();
        }
        sourceData = scaled.lockBits(new RectangleConverter(0, 0, scaled.getWidth(), scaled.getHeight()), 1, Bitmap2.FORMAT_32BPP_ARGB);
        IntPtr sourcePointer = sourceData.getPixels();
        sourcePixels = new int[scaled.getWidth() * scaled.getHeight()];
        Marshal.copy(sourcePointer, sourcePixels, 0, sourcePixels.length);
        // The whole target bitmap is copied out, changed in the array, and written back before
        // unlock. Unlocking first would lose the changes.
        targetData = context.getBitmap().lockBits(new RectangleConverter(0, 0, context.getBitmap().getWidth(), context.getBitmap().getHeight()), 3, Bitmap2.FORMAT_32BPP_ARGB);
        IntPtr targetPointer = targetData.getPixels();
        targetPixels = new int[context.getBitmap().getWidth() * context.getBitmap().getHeight()];
        Marshal.copy(targetPointer, targetPixels, 0, targetPixels.length);
        // & 4294967295L keeps the 32-bit ARGB value unsigned inside a long.
        long backgroundColor = background.toArgb() & 4294967295L;
        // Combine each visible source pixel with the target pixel using the raster operation
        for (int yy = 0; yy < sourceData.getHeight(); yy++)
            for (int xx = 0; xx < sourceData.getWidth(); xx++)
                if (visibleRegion.contains(targetRect.getX() + xx + 0.5f, targetRect.getY() + yy + 0.5f)) {
                    // Row-major index into the full target. With target origin (5,2), width 100,
                    // xx=3 and yy=1, the index is 3*100+8 = 308.
                    int targetIndex = (targetRect.getY() + yy) * targetData.getWidth() + xx + targetRect.getX();
                    long pixel = sourcePixels[sourceData.getWidth() * yy + xx] & 4294967295L;

                    long mask;
                    if (usesPattern) {
                        // A solid canvas gives one fill color for every pixel. A pattern gives the
                        // matching brush pixel.
                        mask = isSolid ? Operators.as(canvas, ColorCanvas.class).getArgb() : brushPixels[sourceData.getWidth() * yy + xx];
                        mask = mask & 4294967295L;
                    } else {
                        // A fixed mask is used when no pattern applies.
                        mask = 4278190080L;
                    }
                    long bg = targetPixels[targetIndex] & 4294967295L;
                    long value = bg & 4294967295L;
                    // The top byte is alpha. For 0x80FF0000 it is 128.
                    int alpha = ((byte) (((value & 4294967295L) >> 24 & 4294967295L & 255 & 4294967295L)));
                    alpha = alpha & 255;
                    // Only partly transparent target pixels are first blended with the background
                    // color. Fully opaque and fully clear ones are used unchanged.
                    if (alpha > 0 && alpha < 255) {
                        bg = ColorMath.blendPixel(value, backgroundColor, ((byte) alpha));
                    }
                    // The operation works on the colour channels; the result is opaque.
                    value = BlendOps.blend(pixel, bg, mask, rasterOp) | 0xFF000000L;
                    targetPixels[targetIndex] = (int) value;
                }
        Marshal.copy(targetPixels, 0, targetPointer, targetPixels.length);
        context.getBitmap().unlockBits(targetData);
        scaled.unlockBits(sourceData);
        scaled.dispose();
    }

    @Override
    protected void renderDefault(N node, RenderContext context) {
        operation.applyEffect(node, context);
    }

    @Override
    protected void renderAlternate(N node, RenderContext context) {
        operation.drawElement(node, context);
    }

    @Override
    protected final void renderTemplate(N node, RenderContext context) {
        operation.drawWith(node, this, context);
    }

    public abstract void renderContent(N node, RenderContext context);

}
