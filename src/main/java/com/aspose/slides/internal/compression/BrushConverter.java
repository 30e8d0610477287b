/*
 * Translates a drawing Brush into a Fill by its numeric brush type: solid colour, hatch, image
 * texture, linear gradient or path gradient. Both gradient builders share createColorBlend for
 * weighted factors and createBlendStops for colour stops, each added only when its source array is
 * non-null. For image brushes, palette remapping and a colour matrix are collected in
 * ImageAttributes, the chosen image area is rendered into a fresh bitmap through them, and that
 * bitmap backs a TextureBrush. Gradient and texture results all get a matrix from MatrixConverter
 * and a wrap mode from getState.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ColorBlend;
import com.aspose.slides.internal.drawing.Geometry;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.Fill;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.SolidFill;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing2d.Blend;
import com.aspose.slides.internal.drawing2d.ColorGradient;
import com.aspose.slides.internal.drawing2d.HatchFill;
import com.aspose.slides.internal.paint.PathGradientFill;
import com.aspose.slides.internal.drawing2d.LinearGradientBase;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.imaging.ColorMatrix;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.nodedrawing.PathTargetVisitor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.MathUtil;

public class BrushConverter {
    /**
     * Dispatches on getBrushType, and each code assumes the matching subclass, so a brush whose
     * type code disagrees with its class fails with a ClassCastException. Codes outside 0 to 4
     * raise InvalidOperationException.
     */
    public static Fill createBrush(Brush brush) {
        switch (brush.getBrushType()) {
            case 0:
                return createSolidBrush((SolidBrush) brush);
            case 1:
                return createTextureBrush((HatchBrush) brush);
            case 2:
                return createPathGradientBrush((Image2) brush);
            case 3:
                return createLinearBrush((GradientBrush) brush);
            case 4:
                return createPathBrush((ColorBlend) brush);
            default:
                throw new InvalidOperationException("Unknown brush type.");
        }
    }

    private static Fill createSolidBrush(SolidBrush brush) {
        return new SolidFill(brush.getColor().toColor().toArgb());
    }


    private static Fill createPathBrush(ColorBlend brush) {
        // Visiting the gradient builds the target path that the PathGradientFill is constructed
        // around.
        PathTargetVisitor visitor = new PathTargetVisitor();
        visitor.visit(brush.getGradient());


        PathGradientFill pathBrush;
        pathBrush = new PathGradientFill(visitor.getTarget());


        pathBrush.setCenterPoint(brush.getStartPoint().toPointF());

        // Without a start colour the fill keeps whatever centre colour PathGradientFill starts
        // with.
        if (brush.getStartColor()!=null)
            pathBrush.setCenterColor(brush.getStartColor().toColor().toArgb());
        pathBrush.setTransform(MatrixConverter.toNativeMatrix(brush.getMatrix()));

        pathBrush.setWrapMode(brush.getState());

        // When both weights and segments exist, the blend is set first and the interpolation
        // colours after it.
        if (brush.getWeights() != null)

            pathBrush.setBlend(createColorBlend(brush));

        if (brush.getSegments() != null)

            pathBrush.setInterpolationColors(createBlendStops(brush, true));

        if (brush.getColors() != null) {

            // Surround colours are copied one by one into a new ArgbColor array of the same
            // length, so index i of getColors becomes index i of the surround colours.
            ArgbColor[] g = (ArgbColor[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(ArgbColor.class), brush.getColors().length));

            for (int i = 0; i < brush.getColors().length; i++)

                g[i] = ArgbColor.fromArgb(brush.getColors()[i].toArgb());

            pathBrush.setSurroundColors(g);

        }

        return pathBrush;
    }

    /**
     * Builds a TextureBrush from an image brush in this order: collect colour remapping and alpha
     * into info, pick the source rectangle, render that area into its own bitmap, then set the
     * transform and wrap mode.
     */
    private static Fill createPathGradientBrush(Image2 sourceBrush) {


        ImageAttributes info = new ImageAttributes();
        applyPathStops(sourceBrush, info);
        applyTransform(sourceBrush, info);


        ImageSource data = sourceBrush.getBitmapData();
        RectangleF canvas;

        // pickBounds chooses the area of the image to tile, and renderTexture draws it into a
        // bitmap whose pixel size is that area's rounded width and height.
        canvas = pickBounds(sourceBrush, data).toRectangleF();
        TextureBrush brush;


        brush = new TextureBrush(renderTexture(data, canvas.toRectangleF(), info));

        // Any RuntimeException while converting or applying the matrix is dropped, so the brush is
        // still returned and its wrap mode still set.
        try {

            brush.setTransform(MatrixConverter.toNativeMatrix(sourceBrush.getMatrix()));

        } catch (RuntimeException ignored) {

        }

        brush.setWrapMode(sourceBrush.getState());
        return brush;
    }

    private static Fill createTextureBrush(HatchBrush brush) {
        HatchFill result;
        result = new HatchFill(brush.getHatchStyle(), brush.getForeColor().toColor().toArgb(), brush.getBackColor().toColor().toArgb());
        return result;
    }


    /**
     * Builds parallel colour and position arrays with one entry per segment, so segment i's colour
     * sits beside its position at index i; segments red at 0 and blue at 1 give colors [red, blue]
     * and positions [0, 1].
     */
    private static ColorGradient createBlendStops(Geometry brush, boolean isPath) {

            ArgbColor[] colors;
            float[] positions;
            colors = (ArgbColor[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.typeOf(ArgbColor.class), brush.getSegments().length));
            positions = new float[brush.getSegments().length];
            for (int i = 0; i < brush.getSegments().length; i++) {
                colors[i] = ArgbColor.fromArgb(brush.getSegments()[i].getColor().toArgb());
                positions[i] = brush.getSegments()[i].getPosition();
            }
            ColorGradient pt0 = new ColorGradient();
            pt0.setColors(colors);
            pt0.setPositions(positions);
            return pt0;

    }

    /**
     * Pairs the brush's weights, as blend factors, with its points as their positions.
     */
    private static Blend createColorBlend(Geometry brush) {
        Blend pt;
        pt = new Blend();
        pt.setFactors(brush.getWeights());
        pt.setPositions(brush.getPoints());
        return pt;
    }

    /**
     * The area of the image that the brush tiles, drawn into a bitmap of its own with the colour
     * remapping and alpha of the attributes applied to every pixel.
     */
    private static Bitmap2 renderTexture(ImageSource data, RectangleF bounds, ImageAttributes info) {
        // Size is rounded and clamped to at least one pixel, so a 0.4-wide area gives a
        // 1-pixel-wide texture rather than an empty bitmap.
        int width = Math.max(1, Math.round(bounds.getWidth()));
        int height = Math.max(1, Math.round(bounds.getHeight()));
        Bitmap2 texture = new Bitmap2(width, height);
        ImageWrapper target = ImageWrapper.fromImage(texture);
        // The drawing surface is disposed before pixels are read back, even if drawing fails.
        try {
            target.drawImageBounds(data, new RectangleF(0f, 0f, width, height), bounds, 2);
        } finally {
            target.dispose();
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = texture.getPixel(x, y).toArgb();
                int mapped = info.apply(argb);
                if (mapped != argb) {
                    texture.setPixel(x, y, ArgbColor.fromArgb(mapped));
                }
            }
        }
        return texture;
    }

    /**
     * Returns a rectangle in image coordinates; an empty getTransform on a 200 by 100 image yields
     * (0, 0, 200, 100).
     */
    private static RectangleF pickBounds(Image2 sourceBrush, ImageSource data) {
        // An empty rectangle falls back to the full image size
        if (RectangleF.areEqual(sourceBrush.getTransform(), RectangleF.EMPTY) == true)
            return new RectangleF(0f, 0f, data.getWidth(), data.getHeight());

        return sourceBrush.getTransform();
    }

    private static void applyTransform(Image2 sourceBrush, ImageAttributes info) {
        // The lowest float value marks an unset value
        if (sourceBrush.getLowestValue() == -3.4028235E38F)
            return;

        // A set value becomes entry (3,3) of a new ColorMatrix; with nothing set, info gets no
        // colour matrix from this step.
        ColorMatrix matrix = new ColorMatrix();
        matrix.set(3, 3, sourceBrush.getLowestValue());
        info.setColorMatrix(matrix, 0, 1);
    }

    private static void applyPathStops(Image2 sourceBrush, ImageAttributes info) {
        if (sourceBrush.getPalette() == null)
            return;

        // The palette holds pairs of old and new colors
        ColorMap[] stops = new ColorMap[sourceBrush.getPalette().length / 2];
        for (int i = 0; i < stops.length; i++) {
            ColorMap stop = new ColorMap();
            stop.setOldColor(sourceBrush.getPalette()[i * 2].toColor().toArgb());
            stop.setNewColor(sourceBrush.getPalette()[i * 2 + 1].toColor().toArgb());
            stops[i] = stop;
        }

        info.setRemapTable(stops);
    }

    private static Fill createLinearBrush(GradientBrush sourceBrush) {
        LinearGradientBase brush;

        // Three cases choose the layout. If both end points are non-empty, they are used directly.
        // Otherwise, bounds at least 0.5 in both width and height use the rectangle with the angle
        // and the clamped flag. Failing that, the line runs corner to corner across the bounds.
        if (sourceBrush.getStartPoint().isEmpty() == false && sourceBrush.getEndPoint().isEmpty() == false)
            brush = new LinearGradientBase(sourceBrush.getStartPoint().toPointF(), sourceBrush.getEndPoint().toPointF(), sourceBrush.getStartColor().toColor().toArgb(), sourceBrush.getEndColor().toColor().toArgb());
        else if (!(MathUtil.abs(sourceBrush.getBounds().getHeight()) < 0.5d) && !(MathUtil.abs(sourceBrush.getBounds().getWidth()) < 0.5d)) {
            brush = new LinearGradientBase(sourceBrush.getBounds().toRectangleF(), sourceBrush.getStartColor().toColor().toArgb(), sourceBrush.getEndColor().toColor().toArgb(), (float) sourceBrush.getAngle(), sourceBrush.getClamped());
        } else {
            // For bounds at (2, 3) that are 0.3 wide and 10 high, the gradient runs from (2, 3) to
            // (2.3, 13).
            PointF p1 = new PointF(sourceBrush.getBounds().getX(), sourceBrush.getBounds().getY());
            PointF p2 = new PointF(p1.getX() + sourceBrush.getBounds().getWidth(), p1.getY() + sourceBrush.getBounds().getHeight());
            brush = new LinearGradientBase(p1.toPointF(), p2.toPointF(), sourceBrush.getStartColor().toColor().toArgb(), sourceBrush.getEndColor().toColor().toArgb());
        }

        // Transform, wrap mode, blend and interpolation colours are applied as for the path
        // gradient, after the constructor has fixed the geometry and end colours.
        brush.setTransform(MatrixConverter.toNativeMatrix(sourceBrush.getMatrix()));
        brush.setWrapMode(sourceBrush.getState());

        if (sourceBrush.getWeights() != null)
            brush.setBlend(createColorBlend(sourceBrush));

        if (sourceBrush.getSegments() != null)
            brush.setInterpolationColors(createBlendStops(sourceBrush, false));

        return brush;
    }
}
