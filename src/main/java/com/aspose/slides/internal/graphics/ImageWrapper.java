package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.styling.ImageFill;

import java.util.ArrayList;
import java.util.Arrays;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A drawing surface over a {@link Bitmap2}, in the manner of a GDI+ Graphics: a world transform
 * maps drawing coordinates to bitmap pixels, and the quality settings are kept as their GDI+ enum
 * values. Images are drawn through the inverse transform, sampled bilinearly (nearest neighbour
 * when the interpolation mode is 5) and blended source-over (copied when the compositing mode is
 * 1, SourceCopy).
 */
public class ImageWrapper implements IDisposable {
    public static final int COMPOSITING_SOURCE_OVER = 0;
    public static final int COMPOSITING_SOURCE_COPY = 1;
    public static final int INTERPOLATION_NEAREST_NEIGHBOR = 5;

    private Bitmap2 target;
    private Matrix transform = new Matrix();
    private int smoothingMode;
    private int interpolationMode;
    private int pixelOffsetMode;
    private int compositingMode;
    private int compositingQuality;
    private int textRenderingHint;
    private int textContrast = 4;
    /** The clip in device (pixel) coordinates; null when nothing is clipped. */
    private Region clip;
    /** Where hatch and texture patterns are anchored, in device pixels. */
    private Point renderingOrigin = new Point();
    /**
     * The unit of world coordinates after the world transform (a GDI+ GraphicsUnit: 0 world,
     * 1 display, 2 pixel, 3 point, 4 inch, 5 document, 6 millimetre) and the scale applied on top
     * of it; on a bitmap, display and world units are pixels.
     */
    private int pageUnit = 1;
    private float pageScale = 1f;

    private ImageWrapper(Bitmap2 target) {
        if (target == null) {
            throw new ArgumentNullException("image");
        }
        this.target = target;
    }

    /** A surface drawing into image. */
    public static ImageWrapper fromImage(Bitmap2 image) {
        return new ImageWrapper(image);
    }

    /** A surface for an image, which must be a bitmap. */
    public static ImageWrapper fromImage(ImageSource image) {
        if (!(image instanceof Bitmap2)) {
            throw new ArgumentException("A Graphics object cannot be created from an image that has an indexed pixel format or is not a bitmap.");
        }
        return new ImageWrapper((Bitmap2) image);
    }

    public static ImageWrapper create(Bitmap2 image) {
        return fromImage(image);
    }

    public static ImageWrapper of(Bitmap2 image) {
        return fromImage(image);
    }

    public static ImageWrapper of(ImageSource image) {
        return fromImage(image);
    }

    public static ImageWrapper forBitmap(Bitmap2 image) {
        return fromImage(image);
    }

    public static ImageWrapper fromBitmap(Bitmap2 image) {
        return fromImage(image);
    }

    public static ImageWrapper wrap(Bitmap2 image) {
        return fromImage(image);
    }

    private Bitmap2 surface() {
        if (target == null) {
            throw new ArgumentException("Parameter is not valid.");
        }
        return target;
    }

    /** Ends drawing; the surface is not used afterwards. The bitmap itself stays. */
    @Override
    public void dispose() {
        target = null;
    }

    public int getSmoothingMode() {
        return smoothingMode;
    }

    public void setSmoothingMode(int value) {
        smoothingMode = value;
    }

    public int getInterpolationMode() {
        return interpolationMode;
    }

    public void setInterpolationMode(int value) {
        interpolationMode = value;
    }

    public void setInterpolation(int value) {
        interpolationMode = value;
    }

    /** Sets the interpolation mode, for example 7 (high quality bicubic). */
    public void setQuality(int value) {
        interpolationMode = value;
    }

    public int getPixelOffsetMode() {
        return pixelOffsetMode;
    }

    public void setPixelOffsetMode(int value) {
        pixelOffsetMode = value;
    }

    public void setPixelOffset(int value) {
        pixelOffsetMode = value;
    }

    public int getCompositingMode() {
        return compositingMode;
    }

    public void setCompositingMode(int value) {
        compositingMode = value;
    }

    public void setCompositing(int value) {
        compositingMode = value;
    }

    public int getCompositingQuality() {
        return compositingQuality;
    }

    public void setCompositingQuality(int value) {
        compositingQuality = value;
    }

    public int getTextRenderingHint() {
        return textRenderingHint;
    }

    public void setTextRenderingHint(int value) {
        textRenderingHint = value;
    }

    public int getTextContrast() {
        return textContrast;
    }

    public void setTextContrast(int value) {
        textContrast = value;
    }

    public int getPageUnit() {
        return pageUnit;
    }

    public void setPageUnit(int value) {
        if (value < 0 || value > 6) {
            throw new ArgumentException("Invalid page unit: " + value);
        }
        pageUnit = value;
    }

    public float getPageScale() {
        return pageScale;
    }

    public void setPageScale(float value) {
        if (!(value > 0)) {
            throw new ArgumentException("Parameter is not valid.");
        }
        pageScale = value;
    }

    /** Device pixels per unit of the given GraphicsUnit at a resolution of dpi. */
    private static float pixelsPerUnit(int unit, float dpi) {
        switch (unit) {
            case 3:
                return dpi / 72f;
            case 4:
                return dpi;
            case 5:
                return dpi / 300f;
            case 6:
                return dpi / 25.4f;
            default:
                return 1f;
        }
    }

    /** The world transform followed by the page transform: world coordinates to bitmap pixels. */
    private Matrix deviceTransform() {
        Matrix m = transform.copy();
        Bitmap2 bmp = surface();
        float sx = pageScale * pixelsPerUnit(pageUnit, bmp.getDpiX());
        float sy = pageScale * pixelsPerUnit(pageUnit, bmp.getDpiY());
        if (sx != 1f || sy != 1f) {
            m.scale(sx, sy, Matrix.APPEND);
        }
        return m;
    }

    /** A copy of the world transform. */
    public Matrix getTransform() {
        return transform.copy();
    }

    public void setTransform(Matrix value) {
        transform = value.copy();
    }

    /** Same as {@link #getTransform()}. */
    public Matrix getMatrix() {
        return getTransform();
    }

    /** Same as {@link #setTransform(Matrix)}. */
    public void setMatrix(Matrix value) {
        setTransform(value);
    }

    /**
     * Puts back a transform captured earlier with {@link #getMatrix()}; null, captured before any
     * transform was set, restores the identity.
     */
    public void setBaseMatrix(Matrix value) {
        if (value == null) {
            transform.reset();
        } else {
            setTransform(value);
        }
    }

    /** Same as {@link #setSmoothingMode(int)}. */
    public void setSmoothing(int value) {
        setSmoothingMode(value);
    }

    /** Same as {@link #setSmoothingMode(int)}. */
    public void setAntiAlias(int value) {
        setSmoothingMode(value);
    }

    /** Same as {@link #setTextRenderingHint(int)}. */
    public void setTextQuality(int value) {
        setTextRenderingHint(value);
    }

    /** Same as {@link #setCompositingQuality(int)}. */
    public void setRenderingQuality(int value) {
        setCompositingQuality(value);
    }

    public void resetTransform() {
        transform.reset();
    }

    /** Prepends a translation, so it applies to coordinates before the current transform. */
    public void translate(float dx, float dy) {
        transform.translate(dx, dy, Matrix.PREPEND);
    }

    public void translateTransform(float dx, float dy, int order) {
        transform.translate(dx, dy, order);
    }

    public void scaleTransform(float sx, float sy) {
        transform.scale(sx, sy, Matrix.PREPEND);
    }

    public void scale(float sx, float sy, int order) {
        transform.scale(sx, sy, order);
    }

    public void rotateTransform(float angle) {
        transform.rotate(angle, Matrix.PREPEND);
    }

    public void multiplyTransform(Matrix matrix, int order) {
        transform.multiply(matrix, order);
    }

    /** Prepends matrix to the world transform, so it applies first to drawing coordinates. */
    public void pushTransform(Matrix matrix) {
        transform.multiply(matrix, Matrix.PREPEND);
    }

    /** Starts drawing in fresh world coordinates: the world transform becomes the identity. */
    public void beginDraw() {
        resetTransform();
    }

    /** Same as {@link #setPageScale(float)}: the size of one world unit in page units. */
    public void setLineWidth(float value) {
        setPageScale(value);
    }

    /** Same as {@link #translate(float, float)}. */
    public void setTranslate(float dx, float dy) {
        translate(dx, dy);
    }

    /** The surface's area in world coordinates: the bitmap's bounds through the inverse transform. */
    public RectangleF getVisibleClipBounds() {
        Bitmap2 bmp = surface();
        Matrix inverse = deviceTransform();
        inverse.invert();
        PointF2[] corners = {new PointF2(0, 0), new PointF2(bmp.getWidth(), 0), new PointF2(0, bmp.getHeight()),
            new PointF2(bmp.getWidth(), bmp.getHeight())};
        inverse.transformPoints(corners);
        float l = Float.MAX_VALUE;
        float t = Float.MAX_VALUE;
        float r = -Float.MAX_VALUE;
        float b = -Float.MAX_VALUE;
        for (PointF2 p : corners) {
            l = Math.min(l, p.coordX);
            t = Math.min(t, p.coordY);
            r = Math.max(r, p.coordX);
            b = Math.max(b, p.coordY);
        }
        return RectangleF.fromLTRB(l, t, r, b);
    }

    /**
     * Fills the surface inside the clip (all of it when nothing is clipped) with one color,
     * ignoring the transform and the compositing mode.
     */
    public void clear(int argb) {
        Bitmap2 bmp = surface();
        int[] p = bmp.getArgbPixels();
        int value = bmp.getPixelFormat() == Bitmap2.FORMAT_32BPP_ARGB
                || bmp.getPixelFormat() == Bitmap2.FORMAT_32BPP_PARGB ? argb : argb | 0xFF000000;
        if (clip == null) {
            java.util.Arrays.fill(p, value);
            return;
        }
        int w = bmp.getWidth();
        for (int i = 0; i < p.length; i++) {
            if (clipped(i % w, i / w)) {
                p[i] = value;
            }
        }
    }

    public void clear(ArgbColor color) {
        clear(color.toArgb());
    }

    /** Draws image at its pixel size with its top-left corner at (x, y). */
    public void drawImage(Bitmap2 image, int x, int y) {
        drawImage(image, (float) x, (float) y);
    }

    public void drawImage(Bitmap2 image, float x, float y) {
        drawImage(image, new RectangleF(x, y, image.getWidth(), image.getHeight()),
                new RectangleF(0, 0, image.getWidth(), image.getHeight()), 2);
    }

    public void drawImageAt(Bitmap2 image, PointF2 location) {
        drawImage(image, location.coordX, location.coordY);
    }

    /** Draws an image that must be a bitmap; see {@link #drawImage(Bitmap2, int, int)}. */
    public void drawImage(ImageSource image, int x, int y) {
        drawImage(asBitmap(image), x, y);
    }

    public void drawImage(ImageSource image, float x, float y) {
        drawImage(asBitmap(image), x, y);
    }

    /** Draws the whole image scaled into the destination area (in world coordinates). */
    public void drawImage(ImageSource image, RectangleF destination) {
        Bitmap2 bitmap = asBitmap(image);
        drawImage(bitmap, destination, new RectangleF(0, 0, bitmap.getWidth(), bitmap.getHeight()), 2);
    }

    /** Draws the whole image scaled into the area at (x, y) of the given size. */
    public void drawImage(Bitmap2 image, float x, float y, float width, float height) {
        drawImage(image, new RectangleF(x, y, width, height));
    }

    private static Bitmap2 asBitmap(ImageSource image) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        if (!(image instanceof Bitmap2)) {
            throw new ArgumentException("Only bitmaps can be drawn on a bitmap surface.");
        }
        return (Bitmap2) image;
    }

    public void drawImage(Bitmap2 image, RectangleConverter destination, RectangleConverter source, int unit) {
        drawImage(image, RectangleF.fromRectangle(destination), RectangleF.fromRectangle(source), unit);
    }

    public void drawImageRect(Bitmap2 image, RectangleF destination, RectangleF source, int unit) {
        drawImage(image, destination, source, unit);
    }

    public void drawImageBounds(ImageSource image, RectangleF destination, RectangleF source, int unit) {
        drawImage(asBitmap(image), destination, source, unit);
    }

    /**
     * Draws the source area of image (in its pixels) into the destination area (in world
     * coordinates); unit must be 2 (pixel).
     */
    public void drawImage(Bitmap2 image, RectangleF destination, RectangleF source, int unit) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        if (unit != 2) {
            throw new ArgumentException("Only pixel units are supported for source rectangles.");
        }
        if (!(destination.getWidth() != 0) || !(destination.getHeight() != 0) || !(source.getWidth() != 0)
                || !(source.getHeight() != 0)) {
            return;
        }
        Bitmap2 bmp = surface();
        // world point of a destination pixel -> source pixel coordinates
        Matrix toSource = new Matrix(source.getWidth() / destination.getWidth(), 0f, 0f,
                source.getHeight() / destination.getHeight(),
                source.getX() - destination.getX() * source.getWidth() / destination.getWidth(),
                source.getY() - destination.getY() * source.getHeight() / destination.getHeight());
        Matrix worldToDevice = deviceTransform();
        Matrix deviceToWorld = worldToDevice.copy();
        deviceToWorld.invert();
        Matrix deviceToSource = deviceToWorld.copy();
        deviceToSource.multiply(toSource, Matrix.APPEND);

        PointF2[] corners = {new PointF2(destination.getLeft(), destination.getTop()),
            new PointF2(destination.getRight(), destination.getTop()),
            new PointF2(destination.getLeft(), destination.getBottom()),
            new PointF2(destination.getRight(), destination.getBottom())};
        worldToDevice.transformPoints(corners);
        int x0 = bmp.getWidth();
        int y0 = bmp.getHeight();
        int x1 = 0;
        int y1 = 0;
        for (PointF2 p : corners) {
            x0 = Math.min(x0, (int) Math.floor(p.coordX));
            y0 = Math.min(y0, (int) Math.floor(p.coordY));
            x1 = Math.max(x1, (int) Math.ceil(p.coordX));
            y1 = Math.max(y1, (int) Math.ceil(p.coordY));
        }
        x0 = Math.max(0, x0);
        y0 = Math.max(0, y0);
        x1 = Math.min(bmp.getWidth(), x1);
        y1 = Math.min(bmp.getHeight(), y1);

        float[] e = deviceToSource.getElements();
        int[] dst = bmp.getArgbPixels();
        int[] src = image.getArgbPixels();
        int sw = image.getWidth();
        int sh = image.getHeight();
        float sl = source.getLeft();
        float st = source.getTop();
        float sr = source.getRight();
        float sb = source.getBottom();
        boolean nearest = interpolationMode == INTERPOLATION_NEAREST_NEIGHBOR;
        boolean opaqueTarget = bmp.getPixelFormat() == Bitmap2.FORMAT_24BPP_RGB
                || bmp.getPixelFormat() == Bitmap2.FORMAT_32BPP_RGB;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                float dx = x + 0.5f;
                float dy = y + 0.5f;
                float u = dx * e[0] + dy * e[2] + e[4];
                float v = dx * e[1] + dy * e[3] + e[5];
                if (u < Math.min(sl, sr) || u >= Math.max(sl, sr) || v < Math.min(st, sb) || v >= Math.max(st, sb)) {
                    continue;
                }
                if (!clipped(x, y)) {
                    continue;
                }
                int color = nearest ? sampleNearest(src, sw, sh, u, v) : sampleBilinear(src, sw, sh, u, v);
                int i = y * bmp.getWidth() + x;
                int result = compositingMode == COMPOSITING_SOURCE_COPY ? color : sourceOver(color, dst[i]);
                dst[i] = opaqueTarget ? result | 0xFF000000 : result;
            }
        }
    }

    /**
     * Fills the inside of path (after the world transform) by its fill mode with the colours
     * brush gives each pixel (see {@link #samplerFor}). Edges are antialiased with 4 x 4 samples
     * per pixel when the smoothing mode is 2, 4 or 5.
     */
    public void fillPath(Canvas2 brush, LineGeometry path) {
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        BrushSampler sampler = samplerFor(brush);
        Bitmap2 bmp = surface();
        LineGeometry flat = path.deepClone();
        flat.flatten();
        PointF2[] points = flat.getPathPoints();
        deviceTransform().transformPoints(points);
        byte[] types = flat.getPathTypes();
        ArrayList<float[]> edges = edgesOf(points, types);
        if (edges.isEmpty()) {
            return;
        }
        boolean winding = flat.getFillMode() == 1;
        boolean antialias = smoothingMode == 2 || smoothingMode == 4 || smoothingMode == 5;
        int samples = antialias ? 4 : 1;
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (float[] e : edges) {
            minY = Math.min(minY, Math.min(e[1], e[3]));
            maxY = Math.max(maxY, Math.max(e[1], e[3]));
        }
        int y0 = Math.max(0, (int) Math.floor(minY));
        int y1 = Math.min(h, (int) Math.ceil(maxY));
        float[] coverage = new float[w];
        float[] crossX = new float[edges.size()];
        int[] crossDir = new int[edges.size()];
        Integer[] order = new Integer[edges.size()];
        int[] dst = bmp.getArgbPixels();
        boolean opaqueTarget = bmp.getPixelFormat() == Bitmap2.FORMAT_24BPP_RGB
                || bmp.getPixelFormat() == Bitmap2.FORMAT_32BPP_RGB;
        for (int y = y0; y < y1; y++) {
            Arrays.fill(coverage, 0f);
            int spanMin = w;
            int spanMax = -1;
            for (int sy = 0; sy < samples; sy++) {
                float scanY = y + (sy + 0.5f) / samples;
                int n = 0;
                for (float[] e : edges) {
                    float ya = e[1];
                    float yb = e[3];
                    if ((ya <= scanY) != (yb <= scanY)) {
                        crossX[n] = e[0] + (scanY - ya) * (e[2] - e[0]) / (yb - ya);
                        crossDir[n] = yb > ya ? 1 : -1;
                        order[n] = n;
                        n++;
                    }
                }
                final float[] xs = crossX;
                Arrays.sort(order, 0, n, (a, b) -> Float.compare(xs[a], xs[b]));
                int count = 0;
                for (int k = 0; k + 1 < n; k++) {
                    count += winding ? crossDir[order[k]] : 1;
                    boolean inside = winding ? count != 0 : (count & 1) == 1;
                    if (inside) {
                        float xa = Math.max(0f, crossX[order[k]]);
                        float xb = Math.min(w, crossX[order[k + 1]]);
                        if (xb > xa) {
                            addSpan(coverage, xa, xb, antialias, 1f / samples);
                            spanMin = Math.min(spanMin, (int) Math.floor(xa));
                            spanMax = Math.max(spanMax, (int) Math.ceil(xb));
                        }
                    }
                }
            }
            for (int x = Math.max(0, spanMin); x < Math.min(w, spanMax); x++) {
                float c = Math.min(1f, coverage[x]);
                if (c <= 0f || !clipped(x, y)) {
                    continue;
                }
                int color = sampler.colorAt(x, y);
                int alpha = Math.round((color >>> 24) * c);
                int src = (alpha << 24) | (color & 0xFFFFFF);
                int i = y * w + x;
                int result = compositingMode == COMPOSITING_SOURCE_COPY ? src : sourceOver(src, dst[i]);
                dst[i] = opaqueTarget ? result | 0xFF000000 : result;
            }
        }
    }

    /** The colour (ARGB) a brush gives the device pixel (x, y). */
    private interface BrushSampler {
        int colorAt(int x, int y);
    }

    /**
     * How brush paints: one colour ({@link ColorCanvas}, {@link ColoredCanvas}, a solid device
     * fill), a linear gradient ({@link ImageFill} clamped beyond its end points, or a linear
     * gradient device fill), a path gradient, a texture (a texture brush or a rendered canvas, by
     * its wrap mode) or a hatch. Gradients and textures are evaluated at the pixel's centre mapped
     * into brush space; hatches are laid in device pixels from the rendering origin.
     */
    private BrushSampler samplerFor(Canvas2 brush) {
        if (brush instanceof ColorCanvas) {
            final int argb = ((ColorCanvas) brush).getArgb();
            return (x, y) -> argb;
        }
        if (brush instanceof ColoredCanvas) {
            final int argb = ((ColoredCanvas) brush).getColor().toArgb();
            return (x, y) -> argb;
        }
        if (brush instanceof com.aspose.slides.internal.drawing.SolidFill) {
            final int argb = ((com.aspose.slides.internal.drawing.SolidFill) brush).getArgb();
            return (x, y) -> argb;
        }
        if (brush instanceof com.aspose.slides.internal.drawing2d.HatchFill) {
            final com.aspose.slides.internal.drawing2d.HatchFill hatch = (com.aspose.slides.internal.drawing2d.HatchFill) brush;
            final int ox = renderingOrigin.getX();
            final int oy = renderingOrigin.getY();
            return (x, y) -> com.aspose.slides.internal.contentstreamwriter.HatchTile.isFore(hatch.getHatchStyle(), Math.floorMod(x - ox, 8), Math.floorMod(y - oy, 8))
                    ? hatch.getForegroundColor() : hatch.getBackgroundColor();
        }
        // device pixel -> brush space
        Matrix toBrush = deviceTransform();
        toBrush.invert();
        Matrix brushMatrix = brush.getMatrix();
        brushMatrix.invert();
        toBrush.multiply(brushMatrix, Matrix.APPEND);
        final float[] e = toBrush.getElements();
        if (brush instanceof ImageFill) {
            final ImageFill gradient = (ImageFill) brush;
            final float sx = gradient.getStart().getX();
            final float sy = gradient.getStart().getY();
            final float gx = gradient.getEnd().getX() - sx;
            final float gy = gradient.getEnd().getY() - sy;
            final float len2 = gx * gx + gy * gy;
            final int c0 = gradient.getBrushes()[0].toArgb();
            final int c1 = gradient.getBrushes()[1].toArgb();
            return (x, y) -> {
                float bx = (x + 0.5f) * e[0] + (y + 0.5f) * e[2] + e[4];
                float by = (x + 0.5f) * e[1] + (y + 0.5f) * e[3] + e[5];
                float t = len2 == 0 ? 0f : ((bx - sx) * gx + (by - sy) * gy) / len2;
                return lerp(c0, c1, Math.max(0f, Math.min(1f, t)));
            };
        }
        if (brush instanceof com.aspose.slides.internal.paint.LinearGradientFill) {
            final com.aspose.slides.internal.paint.LinearGradientFill linear = (com.aspose.slides.internal.paint.LinearGradientFill) brush;
            return (x, y) -> linear.colorAt((x + 0.5f) * e[0] + (y + 0.5f) * e[2] + e[4],
                    (x + 0.5f) * e[1] + (y + 0.5f) * e[3] + e[5]);
        }
        if (brush instanceof com.aspose.slides.internal.paint.PathGradientFill) {
            final PathGradientSampler gradient = new PathGradientSampler((com.aspose.slides.internal.paint.PathGradientFill) brush);
            return (x, y) -> gradient.colorAt((x + 0.5f) * e[0] + (y + 0.5f) * e[2] + e[4],
                    (x + 0.5f) * e[1] + (y + 0.5f) * e[3] + e[5]);
        }
        final Bitmap2 texture;
        final int wrapMode;
        if (brush instanceof com.aspose.slides.internal.drawing.TextureBrush) {
            com.aspose.slides.internal.drawing.TextureBrush textureBrush = (com.aspose.slides.internal.drawing.TextureBrush) brush;
            texture = textureBrush.getImage().resolve(null);
            wrapMode = textureBrush.getWrapMode();
        } else if (brush instanceof RenderedCanvas) {
            texture = ((RenderedCanvas) brush).getOutputImage();
            wrapMode = 0;
        } else {
            throw new ArgumentException("The brush cannot fill a raster surface: " + brush.getClass().getName());
        }
        final int[] pixels = texture.getArgbPixels();
        final int tw = texture.getWidth();
        final int th = texture.getHeight();
        return (x, y) -> {
            int u = (int) Math.floor((x + 0.5f) * e[0] + (y + 0.5f) * e[2] + e[4]);
            int v = (int) Math.floor((x + 0.5f) * e[1] + (y + 0.5f) * e[3] + e[5]);
            if (wrapMode == 4) {
                return u < 0 || v < 0 || u >= tw || v >= th ? 0 : pixels[v * tw + u];
            }
            return pixels[wrap(v, th, wrapMode == 2 || wrapMode == 3) * tw + wrap(u, tw, wrapMode == 1 || wrapMode == 3)];
        };
    }

    /** The tile coordinate of i in tiles of size n; every other tile mirrored when flip is set. */
    private static int wrap(int i, int n, boolean flip) {
        int tile = Math.floorDiv(i, n);
        int r = Math.floorMod(i, n);
        return flip && (tile & 1) != 0 ? n - 1 - r : r;
    }

    /**
     * The colours of a path gradient in brush space: the centre colour at the centre point
     * blending out to the surround colours on the path's boundary. A point's position is its
     * distance from the centre over the distance to the boundary along the same ray (1 on the
     * boundary and beyond); the surround colour is the one of the boundary edge's first point
     * (the last colour repeats for the remaining points). Blend and interpolation colours count
     * their positions from the boundary (0) to the centre (1). A centre outside the path (a
     * focus beyond the shape's edges, as the theme's background fill styles place it) has no
     * boundary around it: the gradient then runs in circles from the centre out to the path
     * point farthest from it, as a circle path does from a focus inside the shape.
     */
    private static final class PathGradientSampler {
        private final com.aspose.slides.internal.paint.PathGradientFill fill;
        private final float cx;
        private final float cy;
        /** x0, y0, x1, y1 and the surround colour of each boundary edge. */
        private final ArrayList<float[]> edges = new ArrayList<float[]>();
        private final ArrayList<Integer> edgeColors = new ArrayList<Integer>();
        /** The distance to the farthest path point when the centre lies outside the path, else 0. */
        private float outsideRadius;

        PathGradientSampler(com.aspose.slides.internal.paint.PathGradientFill fill) {
            this.fill = fill;
            cx = fill.getCenterPoint().getX();
            cy = fill.getCenterPoint().getY();
            LineGeometry flat = fill.getPath().deepClone();
            flat.flatten();
            PointF2[] pts = flat.getPathPoints();
            byte[] tps = flat.getPathTypes();
            ArgbColor[] surround = fill.getSurroundColors();
            int start = 0;
            for (int i = 1; i <= pts.length; i++) {
                if (i == pts.length || (tps[i] & LineGeometry.TYPE_MASK) == LineGeometry.START) {
                    for (int k = start; k < i; k++) {
                        PointF2 a = pts[k];
                        PointF2 b = pts[k + 1 < i ? k + 1 : start];
                        edges.add(new float[] {a.getX(), a.getY(), b.getX(), b.getY()});
                        edgeColors.add(surround.length == 0 ? 0xFFFFFFFF : surround[Math.min(k, surround.length - 1)].toArgb());
                    }
                    start = i;
                }
            }
            // even-odd crossings of the ray from the centre to the right; a centre on the path
            // (within half a unit of an edge, a corner focus say) counts as inside
            boolean inside = false;
            float nearest = Float.MAX_VALUE;
            float farthest = 0f;
            for (int k = 0; k < edges.size(); k++) {
                float[] e = edges.get(k);
                if ((e[1] > cy) != (e[3] > cy) && cx < e[0] + (cy - e[1]) * (e[2] - e[0]) / (e[3] - e[1])) {
                    inside = !inside;
                }
                float ex = e[2] - e[0];
                float ey = e[3] - e[1];
                float len2 = ex * ex + ey * ey;
                float f = len2 == 0 ? 0f : Math.max(0f, Math.min(1f, ((cx - e[0]) * ex + (cy - e[1]) * ey) / len2));
                nearest = Math.min(nearest, (float) Math.hypot(e[0] + f * ex - cx, e[1] + f * ey - cy));
                farthest = Math.max(farthest, (float) Math.hypot(e[0] - cx, e[1] - cy));
            }
            outsideRadius = !inside && !edges.isEmpty() && nearest > 0.5f ? farthest : 0f;
        }

        int colorAt(float px, float py) {
            float dx = px - cx;
            float dy = py - cy;
            float dist = (float) Math.hypot(dx, dy);
            int surround = edgeColors.isEmpty() ? 0xFFFFFFFF : edgeColors.get(0);
            float t = 0f;
            if (outsideRadius > 0) {
                t = Math.min(1f, dist / outsideRadius);
            } else if (dist > 0) {
                float ux = dx / dist;
                float uy = dy / dist;
                float boundary = Float.MAX_VALUE;
                for (int k = 0; k < edges.size(); k++) {
                    float[] e = edges.get(k);
                    float ex = e[2] - e[0];
                    float ey = e[3] - e[1];
                    float den = ux * ey - uy * ex;
                    if (den == 0) {
                        continue;
                    }
                    float qx = e[0] - cx;
                    float qy = e[1] - cy;
                    float along = (qx * ey - qy * ex) / den;
                    float onEdge = (qx * uy - qy * ux) / den;
                    if (along > 0 && onEdge >= 0 && onEdge <= 1 && along < boundary) {
                        boundary = along;
                        surround = edgeColors.get(k);
                    }
                }
                t = boundary == Float.MAX_VALUE ? 1f : Math.min(1f, dist / boundary);
            }
            float fromBoundary = 1f - t;
            if (fill.getInterpolationColors() != null) {
                return fill.getInterpolationColors().colorAt(fromBoundary);
            }
            if (fill.getBlend() != null) {
                fromBoundary = fill.getBlend().factorAt(fromBoundary);
            }
            return lerp(surround, fill.getCenterColor(), fromBoundary);
        }
    }

    /** Whether the center of device pixel (x, y) lies inside the clip. */
    private boolean clipped(int x, int y) {
        return clip == null || clip.contains(x + 0.5f, y + 0.5f);
    }

    /** The clip in world coordinates (an infinite region when nothing is clipped). */
    public Region getClip() {
        if (clip == null) {
            return new Region();
        }
        Region r = clip.copy();
        Matrix inverse = deviceTransform();
        inverse.invert();
        r.transform(inverse);
        return r;
    }

    /** Replaces the clip by region, given in world coordinates. */
    public void setClip(Region region) {
        setClipCombined(region, 0);
    }

    /** Replaces the clip by region; as setClip (used where the transform has been reset first). */
    public void applyClip(Region region) {
        setClipCombined(region, 0);
    }

    /**
     * Combines the clip with region (world coordinates) by a GDI+ CombineMode: 0 replace,
     * 1 intersect, 2 union, 3 xor, 4 exclude, 5 complement.
     */
    public void setClipCombined(Region region, int mode) {
        if (region == null) {
            throw new ArgumentNullException("region");
        }
        Region r = region.copy();
        r.transform(deviceTransform());
        Region current = clip == null ? new Region() : clip;
        switch (mode) {
            case 0:
                clip = r;
                break;
            case 1:
                current.intersect(r);
                clip = current;
                break;
            case 2:
                current.union(r);
                clip = current;
                break;
            case 3: {
                Region both = current.copy();
                both.intersect(r);
                current.union(r);
                current.exclude(both);
                clip = current;
                break;
            }
            case 4:
                current.exclude(r);
                clip = current;
                break;
            case 5:
                r.exclude(current);
                clip = r;
                break;
            default:
                throw new ArgumentException("Unknown combine mode: " + mode);
        }
        if (clip.isInfinite()) {
            clip = null;
        }
    }

    /** Removes the clip. */
    public void resetClip() {
        clip = null;
    }

    /** The line segments of the flattened figures, each closed back to its start: x0, y0, x1, y1. */
    private static ArrayList<float[]> edgesOf(PointF2[] points, byte[] types) {
        ArrayList<float[]> edges = new ArrayList<float[]>();
        int start = 0;
        for (int i = 1; i <= points.length; i++) {
            boolean figureEnds = i == points.length || (types[i] & LineGeometry.TYPE_MASK) == LineGeometry.START;
            if (figureEnds) {
                for (int k = start; k < i; k++) {
                    PointF2 a = points[k];
                    PointF2 b = points[k + 1 < i ? k + 1 : start];
                    if (a.coordY != b.coordY) {
                        edges.add(new float[] {a.coordX, a.coordY, b.coordX, b.coordY});
                    }
                }
                start = i;
            }
        }
        return edges;
    }

    /** Adds weight times the covered part of each pixel in [xa, xb) to coverage. */
    private static void addSpan(float[] coverage, float xa, float xb, boolean partial, float weight) {
        if (!partial) {
            // pixel centres inside the span
            int from = (int) Math.ceil(xa - 0.5f);
            int to = (int) Math.ceil(xb - 0.5f);
            for (int x = Math.max(0, from); x < Math.min(coverage.length, to); x++) {
                coverage[x] += weight;
            }
            return;
        }
        int first = (int) Math.floor(xa);
        int last = (int) Math.floor(xb);
        if (first == last) {
            if (first < coverage.length) {
                coverage[first] += (xb - xa) * weight;
            }
            return;
        }
        coverage[first] += (first + 1 - xa) * weight;
        for (int x = first + 1; x < last && x < coverage.length; x++) {
            coverage[x] += weight;
        }
        if (last < coverage.length) {
            coverage[last] += (xb - last) * weight;
        }
    }

    private static int lerp(int c0, int c1, float t) {
        int a = Math.round((c0 >>> 24) + ((c1 >>> 24) - (c0 >>> 24)) * t);
        int r = Math.round(((c0 >>> 16) & 0xFF) + (((c1 >>> 16) & 0xFF) - ((c0 >>> 16) & 0xFF)) * t);
        int g = Math.round(((c0 >>> 8) & 0xFF) + (((c1 >>> 8) & 0xFF) - ((c0 >>> 8) & 0xFF)) * t);
        int b = Math.round((c0 & 0xFF) + ((c1 & 0xFF) - (c0 & 0xFF)) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int sampleNearest(int[] src, int w, int h, float u, float v) {
        int x = Math.min(w - 1, Math.max(0, (int) Math.floor(u)));
        int y = Math.min(h - 1, Math.max(0, (int) Math.floor(v)));
        return src[y * w + x];
    }

    /** Bilinear sampling between pixel centres, edges clamped, in premultiplied form. */
    private static int sampleBilinear(int[] src, int w, int h, float u, float v) {
        float fx = u - 0.5f;
        float fy = v - 0.5f;
        int x0 = (int) Math.floor(fx);
        int y0 = (int) Math.floor(fy);
        float ax = fx - x0;
        float ay = fy - y0;
        int xa = Math.min(w - 1, Math.max(0, x0));
        int xb = Math.min(w - 1, Math.max(0, x0 + 1));
        int ya = Math.min(h - 1, Math.max(0, y0));
        int yb = Math.min(h - 1, Math.max(0, y0 + 1));
        int[] corners = {src[ya * w + xa], src[ya * w + xb], src[yb * w + xa], src[yb * w + xb]};
        float[] weights = {(1 - ax) * (1 - ay), ax * (1 - ay), (1 - ax) * ay, ax * ay};
        float a = 0;
        float r = 0;
        float g = 0;
        float b = 0;
        for (int k = 0; k < 4; k++) {
            int c = corners[k];
            float ca = (c >>> 24) * weights[k];
            a += ca;
            r += ((c >>> 16) & 0xFF) * ca;
            g += ((c >>> 8) & 0xFF) * ca;
            b += (c & 0xFF) * ca;
        }
        if (a <= 0) {
            return 0;
        }
        int ia = Math.min(255, Math.round(a));
        return (ia << 24) | (clamp(r / a) << 16) | (clamp(g / a) << 8) | clamp(b / a);
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    /** Porter-Duff source-over of non-premultiplied ARGB colors. */
    static int sourceOver(int src, int dst) {
        int sa = src >>> 24;
        if (sa == 255) {
            return src;
        }
        if (sa == 0) {
            return dst;
        }
        int da = dst >>> 24;
        float s = sa / 255f;
        float d = da / 255f * (1 - s);
        float a = s + d;
        int r = clamp((((src >>> 16) & 0xFF) * s + ((dst >>> 16) & 0xFF) * d) / a);
        int g = clamp((((src >>> 8) & 0xFF) * s + ((dst >>> 8) & 0xFF) * d) / a);
        int b = clamp(((src & 0xFF) * s + (dst & 0xFF) * d) / a);
        return (clamp(a * 255) << 24) | (r << 16) | (g << 8) | b;
    }

    /** Takes the transform, clip and quality settings, to be put back by {@link #restoreState}. */
    public com.aspose.slides.internal.drawing2d.GraphicsState saveState() {
        return com.aspose.slides.internal.drawing2d.GraphicsState.capture(this);
    }

    public void restoreState(com.aspose.slides.internal.drawing2d.GraphicsState state) {
        if (state == null) {
            throw new ArgumentNullException("state");
        }
        state.restore(this);
    }

    /** Takes the clip and the transform only (no quality settings). */
    public com.aspose.slides.internal.drawing2d.ColorSource getColorSource() {
        return new com.aspose.slides.internal.drawing2d.ColorSource(clip == null ? null : getClip(), transform);
    }

    /** Puts back a clip and transform taken by {@link #getColorSource()}; the transform goes first. */
    public void restoreColorSource(com.aspose.slides.internal.drawing2d.ColorSource state) {
        if (state == null) {
            throw new ArgumentNullException("state");
        }
        setTransform(state.getTransform());
        Region saved = state.getClip();
        if (saved == null) {
            resetClip();
        } else {
            setClip(saved);
        }
    }

    /** Same as {@link #getTransform()}. */
    public Matrix getCurrentMatrix() {
        return getTransform();
    }

    /** Same as {@link #setClip(Region)}. */
    public void setClipRegion(Region region) {
        setClip(region);
    }

    /** Takes a rectangle (world coordinates) out of the clip. */
    public void excludeClip(RectangleConverter rect) {
        setClipCombined(new Region(rect), 4);
    }

    /**
     * Puts the quality settings of options on this surface; origin's location becomes the
     * rendering origin that patterns are anchored at.
     */
    public void setDrawOptions(DrawOptions options, RectangleConverter origin) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        options.applyTo(this);
        renderingOrigin = origin == null ? new Point() : origin.getLocation();
    }

    public Point getRenderingOrigin() {
        return renderingOrigin.copy();
    }

    /** Fills a rectangle (world coordinates) with brush; see {@link #fillPath}. */
    public void fillRectangle(Canvas2 brush, RectangleF rect) {
        LineGeometry path = new LineGeometry();
        path.addRectangle(rect);
        fillPath(brush, path);
    }

    /** Paints the inside of path with canvas; same as {@link #fillPath}. */
    public void drawCanvas(Canvas2 canvas, LineGeometry path) {
        fillPath(canvas, path);
    }

    /** Paints the figures of geometry, under the geometry's own transform, with canvas. */
    public void drawCanvas(Canvas2 canvas, GeometryBuilder geometry) {
        if (geometry == null) {
            throw new ArgumentNullException("geometry");
        }
        fillPath(canvas, geometry.transformedPath());
    }

    /**
     * Strokes path with a recorded pen: the outline the pen's width covers is filled with the
     * pen's colour (brush kind 0 and others) or its fill canvas (kinds 1 and 2).
     */
    public void strokePath(PenRecord pen, LineGeometry path) {
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        Canvas2 fill = (pen.getBrushKind() == 1 || pen.getBrushKind() == 2) && pen.getCanvas() != null
                ? pen.getCanvas() : new ColorCanvas(pen.getBrush().toArgb());
        strokeWith(fill, pen.getWidth(), path);
    }

    /** Strokes path with a solid pen; other pen brushes cannot paint a raster surface. */
    public void drawPath(Pen pen, LineGeometry path) {
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        if (!(pen.getBrush() instanceof SolidBrush)) {
            throw new ArgumentException("The pen's brush cannot stroke a raster surface: " + pen.getBrush().getClass().getName());
        }
        strokeWith(new ColorCanvas(((SolidBrush) pen.getBrush()).getColor().toArgb()), pen.getWidth(), path);
    }

    /**
     * Fills the band of the given width (world units) around the figures of path. A width of 0 or
     * less strokes one device pixel wide.
     */
    private void strokeWith(Canvas2 fill, float width, LineGeometry path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        float w = width;
        if (!(w > 0)) {
            float[] e = deviceTransform().getElements();
            double det = Math.abs((double) e[0] * e[3] - (double) e[1] * e[2]);
            w = det > 0 ? (float) (1 / Math.sqrt(det)) : 1f;
        }
        LineGeometry outline = path.deepClone();
        outline.applyStroke(new com.aspose.slides.internal.drawing.StrokeBuilder(fill, w));
        fillPath(fill, outline);
    }

    /**
     * Strokes path with a widening pen: the band of the pen's effective width around the figures
     * is filled with the pen's canvas. The pen must be a
     * {@link com.aspose.slides.internal.drawing.StrokeBuilder}.
     */
    public void drawLineGeometry(com.aspose.slides.internal.drawing.ShapeRect pen, LineGeometry path) {
        if (!(pen instanceof com.aspose.slides.internal.drawing.StrokeBuilder)) {
            throw new ArgumentException("The pen cannot stroke a raster surface.");
        }
        com.aspose.slides.internal.drawing.StrokeBuilder stroke = (com.aspose.slides.internal.drawing.StrokeBuilder) pen;
        strokeWith(stroke.getCanvas(), stroke.getEffectiveWidth(), path);
    }

    /** Fills a rectangle (world coordinates) with a solid brush. */
    public void fillRectangle(Brush brush, RectangleF rect) {
        fillRectangle(toCanvas(brush), rect);
    }

    public void fillRectangle(Brush brush, RectangleConverter rect) {
        fillRectangle(toCanvas(brush), RectangleF.fromConverter(rect));
    }

    public void fillRect(SolidBrush brush, int x, int y, int width, int height) {
        fillRectangle(toCanvas(brush), new RectangleF(x, y, width, height));
    }

    /** The canvas a brush paints a raster surface with; only solid brushes have one. */
    private static Canvas2 toCanvas(Brush brush) {
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        if (!(brush instanceof SolidBrush)) {
            throw new ArgumentException("The brush cannot fill a raster surface: " + brush.getClass().getName());
        }
        return new ColorCanvas(((SolidBrush) brush).getColor().toArgb());
    }

    /** Same as {@link #saveState()}. */
    public com.aspose.slides.internal.drawing2d.GraphicsState save() {
        return saveState();
    }

    /** Same as {@link #restoreState}. */
    public void restore(com.aspose.slides.internal.drawing2d.GraphicsState state) {
        restoreState(state);
    }

    /** Paints the inside of path with brush; same as {@link #fillPath}. */
    public void drawPath(Canvas2 brush, LineGeometry path) {
        fillPath(brush, path);
    }

    /**
     * Strokes path with a device pen: the band of the pen's width around the figures is filled
     * with the pen's brush.
     */
    public void drawShape(com.aspose.slides.internal.drawing.NativePen pen, LineGeometry path) {
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        strokeWith(pen.getBrush(), pen.getWidth(), path);
    }

    /** Strokes path with a device pen; same as {@link #drawShape}. */
    public void drawPending(com.aspose.slides.internal.drawing.NativePen pen, LineGeometry path) {
        drawShape(pen, path);
    }

    /** The positions the slots hold, in order. */
    private static PointF2[] pointsOf(com.aspose.slides.internal.drawing.Slot[] slots) {
        PointF2[] points = new PointF2[slots.length];
        for (int i = 0; i < slots.length; i++) {
            points[i] = slots[i].getPoint();
        }
        return points;
    }

    /** Strokes the open polyline through the slots' positions (world coordinates) with a device pen. */
    public void drawPendingSlots(com.aspose.slides.internal.drawing.NativePen pen, com.aspose.slides.internal.drawing.Slot[] slots) {
        LineGeometry path = new LineGeometry();
        path.addLines(pointsOf(slots));
        drawShape(pen, path);
    }

    /**
     * Strokes the open polyline of a chain, the current position followed by the chain's entries;
     * same as {@link #drawPendingSlots}.
     */
    public void drawChain(com.aspose.slides.internal.drawing.NativePen pen, com.aspose.slides.internal.drawing.Slot[] slots) {
        drawPendingSlots(pen, slots);
    }

    /** Outlines the closed polygon through points (world coordinates) with a device pen. */
    public void fillVectors(com.aspose.slides.internal.drawing.NativePen pen, PointF2[] points) {
        LineGeometry polygon = new LineGeometry();
        polygon.addPolygon(points);
        drawShape(pen, polygon);
    }

    /**
     * Fills the polygon through the slots' positions with canvas, under fill mode 0 (alternate) or 1
     * (winding).
     */
    public void fillCanvas(Canvas2 canvas, com.aspose.slides.internal.drawing.Slot[] slots, int fillMode) {
        LineGeometry polygon = new LineGeometry(fillMode);
        polygon.addPolygon(pointsOf(slots));
        fillPath(canvas, polygon);
    }

    /** Outlines the closed polygon through the slots' positions with a device pen. */
    public void fillSlots(com.aspose.slides.internal.drawing.NativePen pen, com.aspose.slides.internal.drawing.Slot[] slots) {
        fillVectors(pen, pointsOf(slots));
    }

    /** Strokes the segment from start to end (world coordinates) with a device pen. */
    public void drawPointVector(com.aspose.slides.internal.drawing.NativePen pen, PointF2 start, PointF2 end) {
        LineGeometry path = new LineGeometry();
        path.addLine(start, end);
        drawShape(pen, path);
    }

    /**
     * Strokes the arc of the ellipse inscribed in rect with a device pen, from startAngle through
     * sweepAngle (degrees, clockwise from the x axis).
     */
    public void drawPoints(com.aspose.slides.internal.drawing.NativePen pen, RectangleConverter rect, float startAngle, float sweepAngle) {
        LineGeometry path = new LineGeometry();
        path.addArc(RectangleF.fromConverter(rect), startAngle, sweepAngle);
        drawShape(pen, path);
    }

    /** The pie of the ellipse inscribed in rect: the arc closed through the centre. */
    private static LineGeometry pieOf(RectangleConverter rect, float startAngle, float sweepAngle) {
        RectangleF bounds = RectangleF.fromConverter(rect);
        LineGeometry pie = new LineGeometry();
        pie.addArc(bounds, startAngle, sweepAngle);
        pie.addLines(new PointF2[] {
                new PointF2(bounds.getX() + bounds.getWidth() / 2f, bounds.getY() + bounds.getHeight() / 2f) });
        pie.closeFigure();
        return pie;
    }

    /** Fills the pie of the ellipse inscribed in rect with canvas (angles as {@link #drawPoints}). */
    public void drawCanvasPointRange(Canvas2 canvas, RectangleConverter rect, float startAngle, float sweepAngle) {
        fillPath(canvas, pieOf(rect, startAngle, sweepAngle));
    }

    /** Outlines the pie of the ellipse inscribed in rect with a device pen (angles as {@link #drawPoints}). */
    public void drawPointRange(com.aspose.slides.internal.drawing.NativePen pen, RectangleConverter rect, float startAngle, float sweepAngle) {
        drawShape(pen, pieOf(rect, startAngle, sweepAngle));
    }

    /** Fills the rectangle (world coordinates) with canvas. */
    public void drawCanvasConst(Canvas2 canvas, RectangleConverter rect) {
        fillRectangle(canvas, RectangleF.fromConverter(rect));
    }

    /** Outlines the rectangle (world coordinates) with a device pen. */
    public void drawConstPending(com.aspose.slides.internal.drawing.NativePen pen, RectangleConverter rect) {
        LineGeometry path = new LineGeometry();
        path.addRectangle(RectangleF.fromConverter(rect));
        drawShape(pen, path);
    }

    /** Fills the rectangle the brush value is bound to with canvas. */
    public void applyBrush(Canvas2 canvas, com.aspose.slides.internal.drawing.BrushValue brush) {
        fillRectangle(canvas, RectangleF.fromConverter(brush.getArea()));
    }

    /** The transform, clip and quality settings as they are now; same as {@link #saveState()}. */
    public com.aspose.slides.internal.drawing2d.GraphicsState getStyle() {
        return saveState();
    }

    /** Puts back what {@link #getStyle()} took; same as {@link #restoreState}. */
    public void applyStyle(com.aspose.slides.internal.drawing2d.GraphicsState style) {
        restoreState(style);
    }

    /** Sets the text rendering hint that text is drawn with; same as {@link #setTextRenderingHint}. */
    public void setDirection(int value) {
        setTextRenderingHint(value);
    }

    /** Sets the gamma correction of anti-aliased text; same as {@link #setTextContrast}. */
    public void setSpacing(int value) {
        setTextContrast(value);
    }

    /**
     * Combines the clip with the rectangle (world coordinates) by a GDI+ CombineMode, as
     * {@link #setClipCombined} does; mode 1 (intersect) keeps drawing inside the rectangle.
     */
    public void setStyle(RectangleConverter rect, int mode) {
        setClipCombined(new Region(rect), mode);
    }

    /** Prepends matrix to the world transform, so it applies first to drawing coordinates; same as {@link #pushTransform}. */
    public void applyBoxMatrix(Matrix matrix) {
        pushTransform(matrix);
    }

    /**
     * The clip as a geometry, or null when nothing is clipped; {@link #setGeometry} puts it back.
     * Its figures are the clip's pixel rectangles, and its transform maps them to the world
     * coordinates of the current transform.
     */
    public GeometryBuilder getGeometry() {
        if (clip == null) {
            return null;
        }
        LineGeometry path = new LineGeometry();
        for (RectangleF r : clip.getScans()) {
            path.addRectangle(r);
        }
        GeometryBuilder geometry = new GeometryBuilder(path);
        Matrix toWorld = deviceTransform();
        toWorld.invert();
        geometry.setTransform(toWorld);
        return geometry;
    }

    /** Clips to geometry (world coordinates), or removes the clip when geometry is null. */
    public void setGeometry(GeometryBuilder geometry) {
        if (geometry == null) {
            resetClip();
        } else {
            setClip(new Region(geometry.transformedPath()));
        }
    }

    /**
     * Ends the drawing operations begun so far. Drawing goes to the bitmap at once, so nothing is
     * pending; a surface already disposed throws, as any drawing on it would.
     */
    public void flush() {
        surface();
    }

    /** The canvas a solid brush of the drawing model paints with; other brushes cannot paint a raster surface. */
    private static Canvas2 toCanvas(com.aspose.slides.internal.drawing.Brush brush) {
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        if (!(brush instanceof com.aspose.slides.internal.drawing.SolidBrush)) {
            throw new ArgumentException("The brush cannot fill a raster surface: " + brush.getClass().getName());
        }
        return new ColorCanvas(((com.aspose.slides.internal.drawing.SolidBrush) brush).getColor().toArgb());
    }

    /** Fills the rectangle (world coordinates) with a solid brush of the drawing model. */
    public void drawGeometry(com.aspose.slides.internal.drawing.SolidBrush brush, RectangleF rect) {
        fillRectangle(toCanvas(brush), rect);
    }

    /** Draws text with its layout box at origin with a solid brush of the drawing model; see {@link #drawString}. */
    public void drawTextAt(String text, FontInfo font, com.aspose.slides.internal.drawing.Brush brush, PointF2 origin, TextMetrics metrics) {
        drawTextAt(text, font, toCanvas(brush), origin, metrics);
    }

    /** Draws text in a layout rectangle with a solid brush of the drawing model; see {@link #drawTextInBounds(String, FontInfo, Canvas2, RectangleF, TextMetrics)}. */
    public void drawTextInBounds(String text, FontInfo font, com.aspose.slides.internal.drawing.Brush brush, RectangleF bounds, TextMetrics metrics) {
        drawTextInBounds(text, font, toCanvas(brush), bounds, metrics);
    }

    /**
     * Draws text as GDI+ DrawString does with a typographic format: the glyph outlines of
     * {@link #getTextPath} are filled with brush.
     */
    public void drawText(String text, FontHandle font, Canvas2 brush, PointF2 origin, Paint format) {
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        LineGeometry glyphs = getTextPath(text, font, origin, format);
        if (glyphs.getPointCount() > 0) {
            fillPath(brush, glyphs);
        }
    }

    /**
     * The glyph outlines of text in world coordinates: the layout starts at origin, the first
     * baseline one cell ascent below it, and the font's size in points is converted to the page
     * unit and scale of this surface. The format's text alignment (centre, right) moves the run
     * left by half or all of its advance.
     */
    public LineGeometry getTextPath(String text, FontHandle font, PointF2 origin, Paint format) {
        if (font == null) {
            throw new ArgumentNullException("font");
        }
        LineGeometry glyphs = new LineGeometry(1);
        if (text == null || text.length() == 0) {
            return glyphs;
        }
        float advance = TextOutline.addString(glyphs, text, font.getFace(), font.getStyle(), toWorldEm(font.getSizeInPoints()), origin);
        if (format != null && format.getTextAlign() != android.graphics.Paint.Align.LEFT) {
            float shift = format.getTextAlign() == android.graphics.Paint.Align.CENTER ? -advance / 2 : -advance;
            glyphs.transform(Matrix.createTranslation(shift, 0));
        }
        return glyphs;
    }

    /** A font size in points as world units of this surface (page unit and scale applied). */
    private float toWorldEm(float sizeInPoints) {
        Bitmap2 bmp = surface();
        return sizeInPoints * (bmp.getDpiY() / 72f) / (pageScale * pixelsPerUnit(pageUnit, bmp.getDpiY()));
    }

    /**
     * The size of text as GDI+ MeasureString gives it: the widest line's advance by the number of
     * lines times the line spacing, in world units. A format that is not typographic adds the
     * padding of a sixth of the em on either side.
     */
    public SizeF measureString(String text, FontInfo font, PointF2 origin, TextMetrics format) {
        if (font == null) {
            throw new ArgumentNullException("font");
        }
        if (text == null || text.length() == 0) {
            return new SizeF(0, 0);
        }
        float em = toWorldEm(font.getSizeInPoints());
        LineGeometry glyphs = new LineGeometry(1);
        float advance = TextOutline.addString(glyphs, text, font.getFamily(), font.getStyle(), em, origin);
        int lines = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines++;
            }
        }
        FontFace face = font.getFamily();
        float lineSpacing = face.getLineSpacing(font.getStyle()) * em / face.getEmHeight(font.getStyle());
        float padding = isTypographic(format) ? 0 : em / 3;
        return new SizeF(advance + padding, lines * lineSpacing);
    }

    /** The size of text as {@link #measureString(String, FontInfo, PointF2, TextMetrics)} gives it from the origin with the default format. */
    public SizeF measureString(String text, FontInfo font) {
        return measureString(text, font, new PointF2(0, 0), null);
    }

    /**
     * Draws text with its layout box at (x, y) as GDI+ DrawString does: the glyph outlines are
     * filled with brush, moved right by a sixth of the em when the format is not typographic.
     */
    public void drawString(String text, FontInfo font, Canvas2 brush, float x, float y, TextMetrics format) {
        if (font == null) {
            throw new ArgumentNullException("font");
        }
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        float em = toWorldEm(font.getSizeInPoints());
        float padding = isTypographic(format) ? 0 : em / 6;
        LineGeometry glyphs = new LineGeometry(1);
        TextOutline.addString(glyphs, text, font.getFamily(), font.getStyle(), em, new PointF2(x + padding, y));
        if (glyphs.getPointCount() > 0) {
            fillPath(brush, glyphs);
        }
    }

    /**
     * Draws text centred in the layout rectangle (world coordinates) with a solid brush: the
     * size measureString gives the text is centred on the rectangle's centre.
     */
    public void drawString(String text, FontInfo font, SolidBrush brush, RectangleF layout) {
        SizeF size = measureString(text, font, new PointF2(0, 0), null);
        drawString(text, font, toCanvas(brush), layout.getX() + (layout.getWidth() - size.getWidth()) / 2,
                layout.getY() + (layout.getHeight() - size.getHeight()) / 2, null);
    }

    /** Fills the rectangle (world coordinates) with brush; same as {@link #fillRectangle(Canvas2, RectangleF)}. */
    public void render(Canvas2 brush, RectangleF rect) {
        fillRectangle(brush, rect);
    }

    /** Fills the rectangle (x, y, width, height; world coordinates) with brush. */
    public void drawRect(Canvas2 brush, float x, float y, float width, float height) {
        fillRectangle(brush, new RectangleF(x, y, width, height));
    }

    /** Fills the whole surface with one ARGB colour; same as {@link #clear(int)}. */
    public void setBackground(int argb) {
        clear(argb);
    }

    /** Fills the rectangle (world coordinates) with a linear gradient, as FillRectangle does. */
    public void fillGradientRectangle(com.aspose.slides.internal.paint.LinearGradientFill gradient, RectangleConverter rect) {
        fillRectangle(gradient, RectangleF.fromConverter(rect));
    }

    /** Fills path with a texture fill, under the scale and offset the fill carries. */
    public void drawWithScale(com.aspose.slides.internal.drawing.ScaledShape texture, LineGeometry path) {
        fillPath(texture, path);
    }

    /** Fills the rectangle (world coordinates) with brush, e.g. the rule of a math bar. */
    public void arrangeWith(Canvas2 brush, RectangleF rect) {
        fillRectangle(brush, rect);
    }

    /** Moves the origin of later drawing to (x, y): a translation prepended to the transform. */
    public void setPositionXY(float x, float y) {
        translate(x, y);
    }

    /** A copy of the world transform in the form text and fill code changes before putting it back. */
    public com.aspose.slides.internal.drawing2d.LineParams getGraphics() {
        float[] e = transform.getElements();
        return new com.aspose.slides.internal.drawing2d.LineParams(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    /** Puts back a transform taken with {@link #getGraphics()} and changed; later drawing uses it. */
    public void clipTo(com.aspose.slides.internal.drawing2d.LineParams value) {
        setTransform(value);
    }

    /** Whether layout rules leave out the padding GDI+ adds around text (a typographic format). */
    private static boolean isTypographic(TextMetrics format) {
        if (format == null) {
            return false;
        }
        return format instanceof StringFormat ? ((StringFormat) format).isTypographic() : (format.getFormatFlags() & 0x4) != 0;
    }

    /**
     * Draws a run of glyphs with its layout box at origin, in the font the style gives (its em
     * size in points and its bold and italic bits); see {@link #drawString}.
     */
    public void drawGlyphRun(String text, com.aspose.slides.internal.drawing.TextStyleInfo style, Canvas2 brush, PointF2 origin,
            StringFormat format) {
        FontInfo font = FontInfo.create(style.getTextFont().getFamily(), style.getScale(), style.getStyleIndex());
        drawString(text, font, brush, origin.getX(), origin.getY(), format);
    }

    /**
     * Sets the text rendering hint for the phase of drawing that follows; glyph runs are drawn
     * under hint 3 (anti-aliased, grid-fitted) and the text after them under hint 4.
     */
    public void setRenderPhase(int value) {
        setTextRenderingHint(value);
    }

    /** Rotates the world transform by angle degrees, before (order 0) or after (order 1) it. */
    public void rotateBy(float angle, int order) {
        transform.rotate(angle, order);
    }

    /** Scales the world transform, before (order 0) or after (order 1) it. */
    public void scaleBy(float sx, float sy, int order) {
        transform.scale(sx, sy, order);
    }

    /** Translates the world transform, before (order 0) or after (order 1) it. */
    public void translateBy(float dx, float dy, int order) {
        transform.translate(dx, dy, order);
    }

    /** The world transform and the clip as they are now. */
    public com.aspose.slides.internal.drawing.TransformState getTransformState() {
        return com.aspose.slides.internal.drawing.TransformState.capture(this);
    }

    /** Puts back a world transform and clip taken with {@link #getTransformState()}. */
    public void setTransformState(com.aspose.slides.internal.drawing.TransformState state) {
        state.apply(this);
    }

    /** The drawing area in world coordinates; same as {@link #getVisibleClipBounds()}. */
    public RectangleF getBounds() {
        return getVisibleClipBounds();
    }

    /** Same as {@link #drawImageBounds(ImageSource, RectangleF, RectangleF, int)}. */
    public void drawImageSource(ImageSource image, RectangleF destination, RectangleF source, int unit) {
        drawImageBounds(image, destination, source, unit);
    }

    /** The size text takes as {@link #measureString} gives it. */
    public SizeF measureText(String text, FontInfo font, PointF2 origin, TextMetrics metrics) {
        return measureString(text, font, origin, metrics);
    }

    /** Draws text with its layout box at origin; see {@link #drawString}. */
    public void drawTextAt(String text, FontInfo font, Canvas2 brush, PointF2 origin, TextMetrics metrics) {
        drawString(text, font, brush, origin.getX(), origin.getY(), metrics);
    }

    /**
     * Draws text in a layout rectangle as GDI+ DrawString does: placed by the alignment (0 near,
     * 1 centre, 2 far) across and the line alignment down, and clipped to the rectangle unless the
     * rules carry the no-clip flag 0x4000.
     */
    public void drawTextInBounds(String text, FontInfo font, Canvas2 brush, RectangleF bounds, TextMetrics metrics) {
        if (text == null || text.length() == 0) {
            return;
        }
        SizeF size = measureString(text, font, bounds.getLocation(), metrics);
        int alignment = metrics == null ? 0 : metrics.getAlignment();
        int lineAlignment = metrics == null ? 0 : metrics.getLineAlignment();
        float x = bounds.getX() + offsetFor(alignment, bounds.getWidth() - size.getWidth());
        float y = bounds.getY() + offsetFor(lineAlignment, bounds.getHeight() - size.getHeight());
        boolean clipToBounds = (metrics == null || (metrics.getFormatFlags() & 0x4000) == 0)
                && bounds.getWidth() > 0 && bounds.getHeight() > 0;
        Region saved = clip == null ? null : clip.copy();
        if (clipToBounds) {
            setClipCombined(new Region(bounds), 1);
        }
        try {
            drawString(text, font, brush, x, y, metrics);
        } finally {
            if (clipToBounds) {
                clip = saved;
            }
        }
    }

    private static float offsetFor(int alignment, float free) {
        return alignment == 1 ? free / 2 : alignment == 2 ? free : 0;
    }

    /** The text rendering hint (5 is ClearType grid fit), by which text is drawn. */
    public int getTextMode() {
        return getTextRenderingHint();
    }

    /** Fills path (world coordinates) with a metafile brush record; see {@link #canvasOf}. */
    public void fillPath(com.aspose.slides.internal.records.ShapeRecord brush, LineGeometry path) {
        fillPath(canvasOf(brush), path);
    }

    /** Fills a rectangle (world coordinates) with a metafile brush record. */
    public void fillRectangle(com.aspose.slides.internal.records.ShapeRecord brush, RectangleConverter rect) {
        fillRectangle(canvasOf(brush), RectangleF.fromConverter(rect));
    }

    /**
     * Fills the polygon through the slots' points (world coordinates) with a metafile brush
     * record, as ClipRenderer draws a slot list node; see {@link #canvasOf}.
     */
    public void clipSlots(com.aspose.slides.internal.records.ShapeRecord brush, ClipSlot[] slots) {
        PointF2[] points = new PointF2[slots.length];
        for (int i = 0; i < slots.length; i++) {
            points[i] = slots[i].getPoint();
        }
        LineGeometry polygon = new LineGeometry();
        polygon.addPolygon(points);
        fillPath(brush, polygon);
    }

    /** Outlines a rectangle (world coordinates) with a recorded pen; see {@link #strokePath}. */
    public void drawRectangle(PenRecord pen, RectangleConverter rect) {
        LineGeometry path = new LineGeometry();
        path.addRectangle(RectangleF.fromConverter(rect));
        strokePath(pen, path);
    }

    /** Strokes the open polyline through points (world coordinates) with a recorded pen. */
    public void drawLines(PenRecord pen, PointF[] points) {
        LineGeometry path = new LineGeometry();
        path.addGlyphPoints(points);
        strokePath(pen, path);
    }

    /** Strokes the segment from start to end (world coordinates) with a recorded pen. */
    public void drawLine(PenRecord pen, PointF2 start, PointF2 end) {
        LineGeometry path = new LineGeometry();
        path.addLine(start, end);
        strokePath(pen, path);
    }

    /**
     * The canvas a metafile brush record paints with, by the record's kind: 0 solid, 1 hatch,
     * 2 texture (tiled), 3 path gradient over a polygon outline, 4 linear gradient from the
     * top-left to the bottom-right corner of its rectangle. Flag 0x2 of the texture and gradient
     * records carries the brush transform. A path gradient whose outline is path data, not a
     * polygon, cannot paint a raster surface.
     */
    public static Canvas2 canvasOf(com.aspose.slides.internal.records.ShapeRecord record) {
        if (record == null) {
            throw new ArgumentNullException("brush");
        }
        switch (record.getKind()) {
            case 0: {
                com.aspose.slides.internal.records.SolidRecord solid = (com.aspose.slides.internal.records.SolidRecord) record.getPayload();
                return new ColorCanvas(solid.getColor().getColorValue().toArgb());
            }
            case 1: {
                com.aspose.slides.internal.records.HatchRecord hatch = (com.aspose.slides.internal.records.HatchRecord) record.getPayload();
                return new com.aspose.slides.internal.drawing2d.HatchFill((int) hatch.getStyle(),
                        hatch.getForeColor().getColorValue().toArgb(), hatch.getBackColor().getColorValue().toArgb());
            }
            case 2: {
                com.aspose.slides.internal.records.BitmapRecord bitmap = (com.aspose.slides.internal.records.BitmapRecord) record.getPayload();
                RenderedCanvas texture = new RenderedCanvas(new Bitmap2(bitmap.getInfo().getBitmap().getData().getBytes()));
                if ((bitmap.getFlags() & 2L) != 0) {
                    texture.setMatrix(brushMatrix(bitmap.getInfo().getTransform().getValue()));
                }
                return texture;
            }
            case 3: {
                com.aspose.slides.internal.records.GradientRecord gradient = (com.aspose.slides.internal.records.GradientRecord) record.getPayload();
                if (!(gradient.getBrush() instanceof com.aspose.slides.internal.records.PolygonRecord)) {
                    throw new ArgumentException("The brush cannot fill a raster surface: a path gradient over path data");
                }
                com.aspose.slides.internal.records.PolygonRecord outline = (com.aspose.slides.internal.records.PolygonRecord) gradient.getBrush();
                LineGeometry boundary = new LineGeometry();
                boundary.addPolygon(com.aspose.slides.internal.shapeconversion.GeometryConverter.toPoints(outline.getEntries()));
                com.aspose.slides.internal.paint.PathGradientFill fill = new com.aspose.slides.internal.paint.PathGradientFill(boundary);
                fill.setCenterPoint(gradient.getGeometry().getPath());
                fill.setCenterColor(gradient.getStartColorEntry().getColorValue().toArgb());
                com.aspose.slides.internal.records.ColorEntry[] entries = gradient.getColors();
                if (entries != null && entries.length > 0) {
                    ArgbColor[] colors = new ArgbColor[entries.length];
                    for (int i = 0; i < entries.length; i++) {
                        colors[i] = entries[i].getColorValue();
                    }
                    fill.setSurroundColors(colors);
                }
                if ((gradient.getFlags() & 2L) != 0) {
                    fill.setMatrix(brushMatrix(gradient.getPayload().getTransform().getValue()));
                }
                return fill;
            }
            case 4: {
                com.aspose.slides.internal.records.FillRecord linear = (com.aspose.slides.internal.records.FillRecord) record.getPayload();
                RectangleF rect = linear.getGeometry().getPath();
                ImageFill fill = new ImageFill(new PointF2(rect.getX(), rect.getY()),
                        new PointF2(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()),
                        linear.getStartBrush().getColorValue().toArgb(), linear.getEndBrush().getColorValue().toArgb());
                if ((linear.getFlags() & 2L) != 0) {
                    fill.setMatrix(brushMatrix(linear.getPathRecord().getTransform().getValue()));
                }
                return fill;
            }
            default:
                throw new ArgumentException("Unknown brush kind: " + record.getKind());
        }
    }

    /** A brush transform of a metafile record as a matrix. */
    private static Matrix brushMatrix(com.aspose.slides.internal.styling.MatrixRecord record) {
        return com.aspose.slides.internal.shapeconversion.GeometryConverter.toDrawingMatrix(
                com.aspose.slides.internal.shapeconversion.GeometryConverter.convertMatrix(record));
    }
}
