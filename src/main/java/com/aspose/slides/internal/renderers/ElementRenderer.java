package com.aspose.slides.internal.renderers;

import com.aspose.slides.internal.nodes.Node;
import com.aspose.slides.internal.rendering.BlendOps;
import com.aspose.slides.internal.geometry.NodeVisitor;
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
import com.aspose.slides.internal.clipping.ClipState;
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
 */
public abstract class ElementRenderer extends NodeVisitor {
    public final Operation operation;

    protected ElementRenderer(Operation operation) {
        this.operation = operation;
    }

    /**
     * Matrix elements are read as {m0, m1, m2, m3, dx, dy}. For {2,0,0,3,10,20}, the point (1,1)
     * maps to (12,23).
     */
    @Deprecated
    public static PointF2 transformPoint(PointF2 point, Matrix matrix) {
        float[] m = matrix.getElements();
        float x = m[0] * point.getX() + m[1] * point.getY() + m[4];
        float y = m[2] * point.getX() + m[3] * point.getY() + m[5];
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
        return new float[]{elements[0] * x + elements[1] * y + elements[4], elements[2] * x + elements[3] * y + elements[5]};
    }

    /**
     * Draws image into destination using rasterOp. A few codes take fixed shortcuts; the rest are
     * blended pixel by pixel into the context bitmap.
     */
    public final void drawElement(long rasterOp, Bitmap2 image, RectangleConverter bounds, RectangleConverter destination, ArgbColor color, Matrix transform, RenderContext context) {
        final boolean usesPattern;

        Canvas2 canvas;
        boolean isSolid;
        RectangleConverter renderBounds;
        usesPattern = BitFlags.test(rasterOp);
        Canvas2 contextCanvas = context.getCanvas();
        // With no context canvas, a solid color canvas built from the style is used, so isSolid is
        // then true.
        canvas = contextCanvas == null ? new ColorCanvas(context.getStyle().getArgb()) : contextCanvas;
        isSolid = Operators.is(canvas, ColorCanvas.class);
        Region region = new Region(bounds.toRectangle());
        region.transform(transform);
        renderBounds = RectangleConverter.of(RectangleF.from(operation.measure(region, context)).toRectangle()).toRectangle();
        if ((RectangleConverter.isEqual(renderBounds, RectangleConverter.EMPTY))) {
            renderBounds.intersect(bounds);
        }
        // rasterOp 170 returns before anything is drawn.
        if (rasterOp == 170) {
            return;
        }
        if (rasterOp == 240) {
            // The canvas scale is set to surface size divided by the image matrix scale, e.g.
            // width 800 with element 2 gives 400. The context image must be an ImageWrapper.
            if (Operators.is(canvas, MatrixTarget.class)) {
                Matrix imageMatrix = ((ImageWrapper) context.getImage()).getMatrix();

                ((MatrixTarget) canvas).setMatrix(new Matrix(1F / imageMatrix.getElements()[0] * context.getSurface().getSize().getWidth(), imageMatrix.getElements()[1], imageMatrix.getElements()[2], 1F / imageMatrix.getElements()[3] * context.getSurface().getSize().getHeight(), imageMatrix.getElements()[4], imageMatrix.getElements()[5]));
            }
            operation.renderText(canvas, destination.toRectangle(), context);
            return;
        }
        if (rasterOp == 255) {
            operation.renderText(new ColorCanvas(ArgbColor.getDefault().getArgb()), destination.toRectangle(), context);
            return;
        }
        if (rasterOp == 0) {
            operation.renderText(new ColorCanvas(ArgbColor.getAlternate().getArgb()), destination.toRectangle(), context);
            return;
        }
        // Codes without a special case go through renderBitmap instead of the pixel loop when
        // rasterOp is 204 or the target bitmap is at most one pixel high.
        if (rasterOp == 204 || context.getBitmap().getHeight() <= 1) {
            ClipState clipState;
            RectangleConverter clippedBounds;
            RenderOptions options;

            clipState = operation.getClip(context);
            clippedBounds = RegionMath.computeRegion(bounds.toRectangle(), new RectangleConverter(0, 0, image.getWidth(), image.getHeight()));
            clippedBounds.intersect(bounds);
            options = new RenderOptions();
            try {
                // A negative unit scale on either axis sets a flip on the passed image itself.
                // Only when there is no mirror does the options mode change.
                if (transform.getElements()[0] == -1F) {
                    if (transform.getElements()[3] == -1F) {
                        image.setFlip(2);
                    } else {
                        image.setFlip(4);
                    }
                } else if (transform.getElements()[3] == -1F) {
                    image.setFlip(6);
                } else {
                    options.setMode(3);
                }
                operation.renderBitmap(image, destination.toRectangle(), bounds.toRectangle(), options, context);
            } finally {
                // options is disposed even if renderBitmap throws.
                options.dispose();
            }
            // Restores the clip captured before drawing.
            operation.applyClip(clipState, context);
            return;
        }
        Region visibleRegion;
        Bitmap2 scaled;
        ImageWrapper scaledGraphics;
        RenderOptions scaleOptions;
        RectangleConverter targetRect;
        BitmapData sourceData;
        BitmapData targetData;
        int[] targetPixels;

        if (context.getBitmap() == null) {
            return;
        }
        if (image == null) {
            return;
        }
        visibleRegion = operation.getOpacity(context);
        targetRect = RectangleConverter.of(operation.convertRect(destination.toRectangle(), context).toRectangle()).toRectangle();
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
        // The source is stretched to exactly the target size, so source pixel (xx,yy) lines up
        // with target pixel (x+xx, y+yy).
        scaled = new Bitmap2(targetRect.getWidth(), targetRect.getHeight(), 2498570);
        scaledGraphics = ImageWrapper.of(scaled);
        try {
            scaleOptions = new RenderOptions();
            try {
                scaleOptions.setMode(3);
                scaledGraphics.drawImage(image, new RectangleConverter(0, 0, targetRect.getWidth(), targetRect.getHeight()), 0, 0, image.getWidth(), image.getHeight(), 2, scaleOptions);
            } finally {
                scaleOptions.dispose();
            }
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
            brushBitmap = new Bitmap2(scaled.getWidth(), scaled.getHeight(), 2498570);
            ImageWrapper brushGraphics;
            brushGraphics = ImageWrapper.of(brushBitmap);
            try {
                brushGraphics.clear(canvas, new RectangleConverter(0, 0, scaled.getWidth(), scaled.getHeight()));
            } finally {
                if (brushGraphics != null)
                    brushGraphics.dispose();
            }
            BitmapData brushData = brushBitmap.lockBits(new RectangleConverter(0, 0, scaled.getWidth(), scaled.getHeight()), 1, 2498570);
            brushPixels = new int[brushData.getWidth() * brushData.getHeight()];
            Marshal.copy(brushData.getPixels(), brushPixels, 0, brushPixels.length);
            brushBitmap.unlockBits(brushData);
        }
        sourceData = scaled.lockBits(new RectangleConverter(0, 0, scaled.getWidth(), scaled.getHeight()), 1, 2498570);
        IntPtr sourcePointer = sourceData.getPixels();
        sourcePixels = new int[scaled.getWidth() * scaled.getHeight()];
        Marshal.copy(sourcePointer, sourcePixels, 0, sourcePixels.length);
        // The whole target bitmap is copied out, changed in the array, and written back before
        // unlock. Unlocking first would lose the changes.
        targetData = context.getBitmap().lockBits(new RectangleConverter(0, 0, context.getBitmap().getWidth(), context.getBitmap().getHeight()), 3, 2498570);
        IntPtr targetPointer = targetData.getPixels();
        targetPixels = new int[context.getBitmap().getWidth() * context.getBitmap().getHeight()];
        Marshal.copy(targetPointer, targetPixels, 0, targetPixels.length);
        // & 4294967295L keeps the 32-bit ARGB value unsigned inside a long.
        long backgroundColor = context.getStyle().getColor() & 4294967295L;
        // Combine each visible source pixel with the target pixel using the raster operation
        for (int yy = 0; yy < sourceData.getHeight(); yy++)
            for (int xx = 0; xx < sourceData.getWidth(); xx++)
                if (visibleRegion.contains(xx, yy)) {
                    // Row-major index into the full target. With target origin (5,2), width 100,
                    // xx=3 and yy=1, the index is 3*100+8 = 308.
                    int targetIndex = (targetRect.getY() + yy) * targetData.getWidth() + xx + targetRect.getX();
                    long pixel = sourcePixels[sourceData.getWidth() * yy + xx] & 4294967295L;

                    long mask;
                    if (usesPattern) {
                        // A solid canvas gives one fill color for every pixel. A pattern gives the
                        // matching brush pixel.
                        mask = isSolid ? Operators.as(canvas, ColorCanvas.class).getFill().getColor() : brushPixels[sourceData.getWidth() * yy + xx];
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
                    // Only partly transparent target pixels are first blended with the style
                    // color. Fully opaque and fully clear ones are used unchanged.
                    if (alpha > 0 && alpha < 255) {
                        bg = ColorMath.blendPixel(value, backgroundColor, ((byte) alpha));
                    }
                    value = BlendOps.blend(pixel, bg, mask, rasterOp);
                    targetPixels[targetIndex] = (int) value;
                }
        Marshal.copy(targetPixels, 0, targetPointer, targetPixels.length);
        context.getBitmap().unlockBits(targetData);
        scaled.unlockBits(sourceData);
    }

    @Override
    protected void renderDefault(Node node, RenderContext context) {
        operation.applyEffect(node, context);
    }

    @Override
    protected void renderAlternate(Node node, RenderContext context) {
        operation.drawElement(node, context);
    }

    @Override
    protected final void renderTemplate(Node node, RenderContext context) {
        operation.drawWith(node, this, context);
    }

    public abstract void renderContent(Node node, RenderContext context);

}
