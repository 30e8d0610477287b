/*
 * Turns one ShapeRenderable fill description into something drawable, in one of two forms. The
 * Canvas2 form comes from getFillShape, createScaledShape and buildShape; the Brush form comes
 * from createBrush, createDefaultBrush, createFillShape and buildFillShape. Both dispatchers first
 * raise a zero width or height of the bounds they use to 1, then switch on the fill type: solid
 * color, gradient, pattern bitmap, or picture, where the picture mode picks a stretched or a tiled
 * build. Each builder reads the fill's bounds, center, rotation and flip flags and stacks
 * translate, rotate, flip and scale steps onto the result's matrix. Several steps write sizes back
 * into the fill, so later calls on the same fill see them, and failures in the image builders are
 * logged and replaced by a solid fill in the pattern fore color.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.convert.TypeConverter;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.drawing.CanvasFactory;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.drawing.PathBrush;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.SolidCanvas;
import com.aspose.slides.internal.drawing2d.FillPath;
import com.aspose.slides.internal.drawing2d.GradientStopList;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.LinearGradient;
import com.aspose.slides.internal.drawing2d.PathBuilder;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.imaging.ResolutionHelper;
import com.aspose.slides.internal.imaging.TextureBrushFactory;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ColorBlend;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.PathSegment;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.imaging3.MetafileImage;
import com.aspose.slides.internal.cache.CacheKey;
import com.aspose.slides.internal.imaging.RenderedImage;
import com.aspose.slides.internal.util.ExceptionLogger;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.internal.util.TransformFactory;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Keeps the fill it was made for during its whole life. The optional path and canvas are set only
 * by the three-argument constructor, and canvas is what the outline build type-checks to choose
 * how a metafile is rendered and whether the texture is made for printing.
 */
class ShapeBuilder {
    /**
     * Output scale used by getFillShape and by the tiled brush: the pixels-per-inch value from
     * FormatApplier times 72, read once when the builder is created.
     */
    private final float scale = FormatApplier.getPixelsPerInch() * 72;

    /**
     * Source of every size, color, transform and image here; builders also write bounds back into
     * it.
     */
    private final ShapeRenderable fill;
    private LineGeometry path;
    /**
     * Null after the one-argument constructor; read only by the TypeChecker tests in
     * buildOutlineShape.
     */
    private RenderGraphics canvas;

    /**
     * Creates the ShapeBuilder instance with fill.
     */
    public ShapeBuilder(ShapeRenderable fill) {
        // Checked at once because every builder reaches the fill through getFill with no further
        // null check.
        if (fill == null) {
            throw new ArgumentNullException("fill");
        }

        this.fill = fill;
    }

    /**
     * Creates the ShapeBuilder instance with fill, path and canvas.
     */
    public ShapeBuilder(ShapeRenderable fill, LineGeometry path, RenderGraphics canvas) {
        // All three are required here; the check order decides which name the exception reports
        // when several are null.
        if (fill == null) {
            throw new ArgumentNullException("fill");
        }
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (canvas == null) {
            throw new ArgumentNullException("canvas");
        }

        this.fill = fill;
        this.path = path;
        this.canvas = canvas;
    }

    /**
     * Canvas2 form of the fill. margin is the output scale (getFillShape passes the scale field);
     * only the bitmap and tiled-picture builds read it.
     */
    private Canvas2 buildShape(float margin) {
        // Only an exact zero is replaced, and the fill is changed in place: a 0 x 20 shape becomes
        // 1 x 20 and stays so for every later call, while a negative size passes through.
        if (getFill().getShapeBounds().getWidth() == 0) {
            getFill().setBoundsWidth(1);
        }
        if (getFill().getShapeBounds().getHeight() == 0) {
            getFill().setBoundsHeight(1);
        }

        // Fill type 1 gives a solid canvas, 2 a gradient, 3 the pattern bitmap and 4 a picture;
        // any other value gives a deep clone of the factory's canvas.
        switch (getFill().getFillType()) {
            case 1:
                return createNullShape();

            case 2:
                // Colors are copied so the gradient build, which may swap or replace them, never
                // touches the fill's own color objects; stops are resolved with true.
                return buildGradientShape(getFill().getGradientMode(), getFill().getPatternForeColor().copy(),
                        getFill().getBackColor().copy(), getFill().getColorIndex(),
                        getFill().getEffectiveLinearAngle(), getFill().getResolvedGradientStops(true));

            case 3:
                // The Bitmap2 cast sits inside the try, so a pattern image of another type throws
                // a ClassCastException, which is logged and replaced by the solid canvas like any
                // other RuntimeException.
                try {
                    return buildBitmapShape(margin, (Bitmap2) getFill().getPatternImage());
                } catch (RuntimeException ex) {
                    ExceptionLogger.logException(ex);
                    return createNullShape();
                }

            case 4:
                // Picture mode 1 maps the whole image onto the shape bounds; every other mode
                // places tiles at the image's own resolution.
                if (getFill().getPictureMode() == 1) {
                    return buildOutlineShape();
                } else {
                    return buildTextPathShape(margin);
                }

            default:
                // Unknown fill types get a deep clone, so the returned canvas is not the factory's
                // instance.
                return (Canvas2) CanvasFactory.create().deepClone();
        }
    }

    /**
     * Brush over the pattern bitmap: the bitmap is re-encoded to bytes for a new Image2 with a
     * fresh AffineMatrix, then the return rotation is undone and flips are applied about the fill
     * center. The caller disposes the bitmap afterwards, which is why it is turned into bytes
     * first.
     */
    private Brush buildImageShape(float margin, Bitmap2 image) {
        try {
            Image2 joinedImage = new Image2(ImageUtils.toByteArray(image));
            joinedImage.setTransform(new AffineMatrix());
            // Rotations of 0.1 degrees or less are skipped as rounding noise; the three prepends
            // in this order rotate about the fill center rather than about the origin.
            if (MathUtil.abs(getFill().getReturnRotation()) > 0.1) {
                joinedImage.getMatrix().translatePrepend(getFill().getCenter().getX(),
                        getFill().getCenter().getY(), 0);
                joinedImage.getMatrix().rotatePrepend(getFill().getReturnRotation(), 0);
                joinedImage.getMatrix().translatePrepend(-getFill().getCenter().getX(),
                        -getFill().getCenter().getY(), 0);
            }

            // Scale -1 on each flipped axis and 1 on the other, about the center: a shape flipped
            // both ways gets (-1, -1), one flipped horizontally only gets (-1, 1).
            if (getFill().isFlipH() || getFill().isFlipV()) {
                joinedImage.getMatrix().multiplyPrepend(TransformFactory.createFlip(getFill().isFlipH() ? -1 : 1,
                        getFill().isFlipV() ? -1 : 1, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
            }

            return joinedImage;
        } catch (RuntimeException ex) {
            ExceptionLogger.logException(ex);
            return createBlankShape();
        }
    }

    // bounds of the path (or of the rectangle) after rotating it by angle around the given center
    public static RectangleF computeBounds(LineGeometry geometryPath, RectangleF shapeBounds, float angle,
                                           float centerX, float centerY) {
        // The builder receives the angle, the center and the points, but the returned rectangle
        // comes from the minimum and maximum of the points array alone.
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(angle, new PointF2(centerX, centerY));
        PointF2[] points;
        // A path with more than two points supplies one entry per point; a null path or one with
        // two or fewer points uses the four corners of shapeBounds, clockwise from top-left.
        if ((geometryPath != null) && (geometryPath.getPointCount() > 2)) {
            int pointCount = geometryPath.getPointCount();
            points = (PointF2[]) ArrayHelper.toJavaArray(
                    ArrayHelper.createInstance(TypeChecker.typeOf(PointF2.class), pointCount));
            PointF2[] pathPoints = geometryPath.getPoints();
            for (int i = 0; i < pointCount; i++) {
                pathPoints[i].copyFrom(points[i]);
            }
        } else {
            points = new PointF2[] {
                    new PointF2(shapeBounds.getLeft(), shapeBounds.getTop()),
                    new PointF2(shapeBounds.getRight(), shapeBounds.getTop()),
                    new PointF2(shapeBounds.getRight(), shapeBounds.getBottom()),
                    new PointF2(shapeBounds.getLeft(), shapeBounds.getBottom())
            };
        }
        pathBuilder.addPoints(points);
        // Min/max scan seeded with the first point. Example: corners (10,20), (110,20), (110,70)
        // and (10,70) give left 10, top 20, right 110, bottom 70, so the result is (10, 20, 100,
        // 50).
        float left = points[0].getX();
        float top = points[0].getY();
        float right = left;
        float bottom = top;
        for (int i = 1; i < points.length; i++) {
            if (left > points[i].getX()) {
                left = points[i].getX();
            }
            if (right < points[i].getX()) {
                right = points[i].getX();
            }
            if (top > points[i].getY()) {
                top = points[i].getY();
            }
            if (bottom < points[i].getY()) {
                bottom = points[i].getY();
            }
        }
        return new RectangleF(left, top, right - left, bottom - top);
    }

    /**
     * Brush form of the fill, reached through createBrush. margin is the output resolution (96
     * from createDefaultBrush) passed on to the gradient and picture builds.
     */
    private Brush buildFillShape(float margin) {
        float copyWidth = getFill().getFillBounds().getWidth();
        float copyHeight = getFill().getFillBounds().getHeight();
        // A zero fill width or height becomes 1 and is stored back at the same location, so fill
        // bounds of 0 x 40 stay 1 x 40 for later calls; nonzero sizes are kept as read.
        float savedWidth = getFill().getFillBounds().getWidth() == 0 ? 1 : copyWidth;
        float savedHeight = getFill().getFillBounds().getHeight() == 0 ? 1 : copyHeight;

        getFill().copyFillBoundsTo(new RectangleF(getFill().getFillBounds().getLocation().copy(),
                new SizeF(savedWidth, savedHeight)));

        // Same type codes as buildShape: 1 solid, 2 gradient, 3 pattern image, 4 picture; an
        // unknown type gives plain black instead of a canvas clone.
        switch (getFill().getFillType()) {
            case 1:
                return createBlankShape();

            case 2:
                return buildDefaultShape(margin);

            case 3:
                // The finally disposes the pattern image whether the build succeeds or fails,
                // which works because buildImageShape has copied it to bytes before returning.
                Bitmap2 patternImage = (Bitmap2) getFill().getPatternImage();

                try {
                    return buildImageShape(margin, patternImage);
                } finally {
                    if (patternImage != null) {
                        patternImage.dispose();
                    }
                }

            case 4:
                // Picture mode 1 stretches the picture over the shape bounds; any other mode tiles
                // it with alignment and offsets.
                if (getFill().getPictureMode() == 1) {
                    return buildPictureShape(margin);
                } else {
                    return buildStrokeShape(margin);
                }

            default:
                // Black is built fresh on each call from a copy of the constant.
                return new SolidBrush(TypeConverter.toWrapper(ArgbColor.getBlack().copy()));
        }
    }

    /**
     * Texture brush over the pattern bitmap, rotated by the fill rotation about the center,
     * flipped, then scaled by margin / scale. getFillShape passes the scale field as margin, so
     * the factor is then 1; half the scale would give 0.5. The bitmap is disposed here once the
     * brush is made.
     */
    private PathBrush buildBitmapShape(float margin, Bitmap2 image) {
        PathBrush outlineBrush = new PathBrush(image);

        // Unlike the Image2 builds, this uses the fill rotation itself (not the return rotation),
        // converted to radians for the rotation matrix.
        if (MathUtil.abs(getFill().getRotation()) > 0.1) {
            outlineBrush.translate(getFill().getCenter().getX(), getFill().getCenter().getY());
            outlineBrush.transform(com.aspose.slides.internal.drawing2d.Matrix.createRotation(Math.toRadians(getFill().getRotation())), 0);
            outlineBrush.translate(-getFill().getCenter().getX(), -getFill().getCenter().getY());
        }

        if (getFill().isFlipH() || getFill().isFlipV()) {
            outlineBrush.transform(TransformFactory.createFlipMatrix(getFill().isFlipH() ? -1 : 1,
                    getFill().isFlipV() ? -1 : 1, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
        }
        float scale = this.scale;
        outlineBrush.scaleAt(margin / scale, margin / scale);

        image.dispose();

        return outlineBrush;
    }

    /**
     * Stretched picture brush: the fill's image bounds are mapped onto the shape bounds (their
     * rotation-adjusted box when rotated), after the return rotation is undone and flips are
     * applied. Metafiles are resized to the target size first; other pictures are used as their
     * bytes.
     */
    private Brush buildPictureShape(float margin) {
        try {
            // With zero rotation the shape bounds are used as they are; otherwise computeBounds
            // gets the outline path, the negated rotation and the center. The final copy keeps
            // later edits off the fill's own rectangle.
            RectangleF shapeBounds = (getFill().getRotation() == 0 ? getFill().getShapeBounds()
                    : computeBounds(getFill().getOutlinePath(), getFill().getShapeBounds().copy(),
                    -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).copy();

            RenderedImage switchImg = getFill().getRenderedImage();
            Image2 image = null;
            // With no rendered image neither branch runs, image stays null, and the first matrix
            // call below throws a NullPointerException that the catch turns into the blank brush.
            if ((switchImg == null ? null
                    : TypeChecker.as(switchImg.getSource(), MetafileImage.class)) != null) {
                // metafiles are resized to the output resolution first
                float scaleToPt = margin / 72.0f;
                // Size is the shape size times margin / 72: a 144 x 72 shape at margin 96 becomes
                // 192 x 96.
                SizeF size = new SizeF(getFill().getShapeBounds().getWidth() * scaleToPt,
                        getFill().getShapeBounds().getHeight() * scaleToPt);
                // The fill's crop rectangle is passed along with the bytes and the target size.
                byte[] data = ImageUtils.resizeImage(switchImg.getBytes(), size.copy(), getFill().getCropRect());

                // The image bounds take the resized size; the resized image starts at its own
                // origin, so their location goes to (0, 0) and the scale step below maps the
                // resized image onto the shape.
                getFill().copyFillBoundsTo(new RectangleF(getFill().getImageBounds().getLocation().copy(), size.copy()));
                getFill().setFillLocation(0, 0);
                image = new Image2(data, 4);
            } else if (switchImg != null) {
                byte[] data;
                // Stored bytes are preferred; otherwise the source image is encoded to bytes.
                if (switchImg.hasBytes()) {
                    data = switchImg.getBytes();
                } else {
                    data = ImageUtils.toByteArray(switchImg.getSource());
                }
                // Cached pictures (taken from the picture cache, so not disposable) are registered
                // once per byte content in the owner's shadow store. The first entry stored for a
                // given key wins.
                if (!switchImg.isDisposable() && (fill.getOwner() != null) && (fill.getOwner().shadowStore != null)) {
                    CacheKey key = CacheKey.fromBytes(data);
                    if (!fill.getOwner().shadowStore.getStore().contains(key)) {
                        fill.getOwner().shadowStore.getStore().addItem(key, switchImg);
                    }

                    // The Image2 is given a deepClone of the source as bitmap data rather than the
                    // cached source object itself.
                    ImageSource clone = TypeChecker.cast(switchImg.getSource().deepClone(), ImageSource.class);
                    image = new Image2(data, 4);
                    image.setBitmapData(clone);
                } else {
                    image = new Image2(data, 4);
                }
            }

            // Undoes the return rotation about the fill center, in the same order as
            // buildImageShape.
            if (MathUtil.abs(getFill().getReturnRotation()) > 0.1) {
                float centerX = getFill().getCenter().getX();
                float centerY = getFill().getCenter().getY();
                image.getMatrix().translatePrepend(centerX, centerY, 0);
                image.getMatrix().rotatePrepend(getFill().getReturnRotation(), 0);
                image.getMatrix().translatePrepend(-centerX, -centerY, 0);
            }
            // Makes sure a matrix exists before the flip and placement steps below.
            if (image.getMatrix() == null) {
                image.setTransform(new AffineMatrix());
            }
            if (getFill().isFlipH() || getFill().isFlipV()) {
                image.getMatrix().multiplyPrepend(TransformFactory.createFlip(getFill().isFlipH() ? -1 : 1,
                        getFill().isFlipV() ? -1 : 1, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
            }

            // Placement: image bounds (0, 0, 200, 100) onto shape bounds (10, 20, 100, 50) give
            // scale 0.5 on both axes and offset (10, 20). For a metafile the image bounds are the
            // resized size at (0, 0), so at margin 96 the scale is 72 / 96 = 0.75.
            image.getMatrix().translatePrepend(shapeBounds.getX(), shapeBounds.getY(), 0);
            image.getMatrix().scalePrepend(shapeBounds.getWidth() / getFill().getImageBounds().getWidth(),
                    shapeBounds.getHeight() / getFill().getImageBounds().getHeight(), 0);
            image.getMatrix().translatePrepend(-getFill().getImageBounds().getX(),
                    -getFill().getImageBounds().getY(), 0);

            return image;
        } catch (RuntimeException ex) {
            ExceptionLogger.logException(ex);
            return createBlankShape();
        }
    }

    /**
     * Tiled picture brush: the image keeps its own resolution, sized at the scale field per inch
     * times the fill's scale factors, is aligned in the shape bounds by the tile flag, shifted by
     * the fill offsets and repeated with the wrap mode from getAlphaValue.
     */
    private Brush buildStrokeShape(float margin) {
        try {
            RectangleF shapeBounds = (getFill().getRotation() == 0 ? getFill().getShapeBounds()
                    : computeBounds(getFill().getOutlinePath(), getFill().getShapeBounds().copy(),
                    -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).copy();
            RenderedImage picture = getFill().getRenderedImage();
            ImageSource tileImage = getFill().getImage();
            // Stored bytes win; otherwise the fill's image is encoded. A null rendered image
            // throws here, and the catch returns the blank brush.
            byte[] data = picture.hasBytes() ? picture.getBytes() : ImageUtils.toByteArray(tileImage);
            Image2 image = new Image2(data);
            float x = shapeBounds.getX();
            float y = shapeBounds.getY();
            // Resolution is read from the image; metafiles always count as 96 dpi, whatever value
            // they report.
            float dpiX = ResolutionHelper.getHorizontalResolution(tileImage);
            float dpiY = ResolutionHelper.getVerticalResolution(tileImage);
            if (TypeChecker.is(tileImage, MetafileImage.class)) {
                dpiX = 96;
                dpiY = 96;
            }
            // This is the tile size in output units, at this.scale as the brush below is scaled
            // (aligned tiles were placed at the margin's size). For example, 300 px at 150 dpi
            // with scale 72 and scaleX 1 is 144.
            float imageWidth = tileImage.getWidth() * this.scale / dpiX * getFill().getScaleX();
            float imageHeight = tileImage.getHeight() * this.scale / dpiY * getFill().getScaleY();

            // Tile flag: 0 and unknown values keep the bounds' top-left; 1 centers horizontally, 2
            // right-aligns, 3 centers vertically, 4 centers both, 5 right and middle, 6 bottom, 7
            // bottom center, 8 bottom right. Example: left 0, width 200 and a 144-wide tile under
            // flag 1 give x = 28.
            switch (getFill().getTileFlag()) {
                case 1:
                    x = shapeBounds.getLeft() + (shapeBounds.getWidth() - imageWidth) / 2;
                    break;
                case 2:
                    x = shapeBounds.getRight() - imageWidth;
                    break;
                case 3:
                    y = shapeBounds.getTop() + (shapeBounds.getHeight() - imageHeight) / 2;
                    break;
                case 4:
                    x = shapeBounds.getLeft() + (shapeBounds.getWidth() - imageWidth) / 2;
                    y = shapeBounds.getTop() + (shapeBounds.getHeight() - imageHeight) / 2;
                    break;
                case 5:
                    x = shapeBounds.getRight() - imageWidth;
                    y = shapeBounds.getTop() + (shapeBounds.getHeight() - imageHeight) / 2;
                    break;
                case 6:
                    y = shapeBounds.getBottom() - imageHeight;
                    break;
                case 7:
                    x = shapeBounds.getLeft() + (shapeBounds.getWidth() - imageWidth) / 2;
                    y = shapeBounds.getBottom() - imageHeight;
                    break;
                case 8:
                    x = shapeBounds.getRight() - imageWidth;
                    y = shapeBounds.getBottom() - imageHeight;
                    break;
                default:
                    break;
            }

            // The wrap mode is set from getAlphaValue before any matrix step.
            image.setWrapMode(getFill().getAlphaValue());
            if (MathUtil.abs(getFill().getReturnRotation()) > 0.1) {
                image.getMatrix().translatePrepend(getFill().getCenter().getX(), getFill().getCenter().getY(), 0);
                image.getMatrix().rotatePrepend(getFill().getReturnRotation(), 0);
                image.getMatrix().translatePrepend(-getFill().getCenter().getX(),
                        -getFill().getCenter().getY(), 0);
            }
            if (getFill().isFlipH() || getFill().isFlipV()) {
                image.getMatrix().multiplyPrepend(TransformFactory.createFlip(getFill().isFlipH() ? -1 : 1,
                        getFill().isFlipV() ? -1 : 1, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
            }
            // Offsets are added after alignment; the scale maps image pixels to output units: 150
            // dpi at a scale of 72 with scaleX 2 gives 72 / 150 * 2 = 0.96.
            image.getMatrix().translatePrepend(x + getFill().getOffsetX(), y + getFill().getOffsetY(), 0);
            image.getMatrix().scale(this.scale / dpiX * getFill().getScaleX(),
                    this.scale / dpiY * getFill().getScaleY());
            return image;
        } catch (RuntimeException ex) {
            // Failures end in the solid pattern fore color brush.
            ExceptionLogger.logException(ex);
            return createBlankShape();
        }
    }

    /**
     * Canvas texture brush that stretches the picture over the shape bounds. Metafiles are first
     * rendered to a bitmap, and the brush is made with a print flag when the canvas is a
     * PrintGraphics.
     */
    private Canvas2 buildOutlineShape() {
        try {
            RectangleF shapeBounds = (getFill().getRotation() == 0 ? getFill().getShapeBounds()
                    : computeBounds(getFill().getOutlinePath(), getFill().getShapeBounds().copy(),
                    -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).copy();
            ImageSource tileImage = getFill().getImage();
            RenderedImage picture = getFill().getRenderedImage();
            // The source rectangle starts as the whole rendered picture; for a metafile it becomes
            // the whole rendered bitmap.
            Rectangle sourceRect = new Rectangle(0, 0, picture.getSource().getWidth(),
                    picture.getSource().getHeight());
            // metafiles are rendered to a bitmap at four times the shape size
            if (TypeChecker.is(tileImage, MetafileImage.class)) {
                // On a TextShapeRenderer the render rectangle starts at (0, 0); otherwise it
                // starts at the shape's position. Both are four times the shape size: 100 x 50
                // becomes 400 x 200.
                if (TypeChecker.is(canvas, TextShapeRenderer.class)) {
                    SizeF size = new SizeF(shapeBounds.getSize().getWidth() * 4, shapeBounds.getSize().getHeight() * 4);
                    tileImage = ImageUtils.renderDefault(picture.getBytes(),
                            new RectangleF(0, 0, size.getWidth(), size.getHeight()));
                } else {
                    RectangleF renderBounds = new RectangleF(shapeBounds.getX(), shapeBounds.getY(),
                            shapeBounds.getWidth() * 4, shapeBounds.getHeight() * 4);
                    tileImage = ImageUtils.renderDefault(picture.getBytes(), renderBounds.copy());
                }
                // The fill bounds become the rendered bitmap's size at the origin.
                getFill().copyFillBoundsTo(new RectangleF(0, 0, tileImage.getWidth(), tileImage.getHeight()));
                sourceRect = new Rectangle(0, 0, tileImage.getWidth(), tileImage.getHeight());
            }

            // Wrap mode 4 by default. When the image is stretched ten times or more on either
            // axis, the mode becomes 0 and the origin moves by half the scale on each axis: scaleX
            // 12 and scaleY 4 move x by 6 and y by 2.
            int wrapMode = 4;
            float scaleX = shapeBounds.getWidth() / getFill().getImageBounds().getWidth();
            float scaleY = shapeBounds.getHeight() / getFill().getImageBounds().getHeight();
            float maxScale = 10;
            if (scaleX >= maxScale || scaleY >= maxScale) {
                shapeBounds.setX(shapeBounds.getX() + scaleX / 2);
                shapeBounds.setY(shapeBounds.getY() + scaleY / 2);
                wrapMode = 0;
            }

            PathBrush outlineBrush = TextureBrushFactory.create(tileImage, wrapMode, sourceRect.copy(),
                    TypeChecker.is(canvas, PrintGraphics.class));
            // Uses the fill rotation in radians, as buildBitmapShape does, not the return
            // rotation.
            if (MathUtil.abs(getFill().getRotation()) > 0.1) {
                float centerX = getFill().getCenter().getX();
                float centerY = getFill().getCenter().getY();
                outlineBrush.translate(centerX, centerY);
                outlineBrush.transform(com.aspose.slides.internal.drawing2d.Matrix.createRotation(Math.toRadians(getFill().getRotation())), 0);
                outlineBrush.translate(-centerX, -centerY);
            }
            if (getFill().isFlipH() || getFill().isFlipV()) {
                outlineBrush.transform(TransformFactory.createFlipMatrix(getFill().isFlipH() ? -1 : 1,
                        getFill().isFlipV() ? -1 : 1, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
            }
            // translate, scalePrepend, translate maps the image bounds onto the shape bounds, with
            // the same numbers as buildPictureShape.
            outlineBrush.translate(shapeBounds.getX(), shapeBounds.getY());
            outlineBrush.scalePrepend(scaleX, scaleY, 0);
            outlineBrush.translate(-getFill().getImageBounds().getX(), -getFill().getImageBounds().getY());
            return outlineBrush;
        } catch (RuntimeException ex) {
            // Failures end in the solid pattern fore color canvas.
            ExceptionLogger.logException(ex);
            return createNullShape();
        }
    }

    /**
     * Tiled texture brush for the canvas form. It has the same alignment table as
     * buildStrokeShape, but tile size and brush scale use margin instead of the scale field, and
     * the shift uses getTileOffsetX and getTileOffsetY.
     */
    private Canvas2 buildTextPathShape(float margin) {
        try {
            ImageSource tileImage = getFill().getImage();
            PathBrush textureBrush = TextureBrushFactory.create(tileImage);
            float x = getFill().getShapeBounds().getX();
            float y = getFill().getShapeBounds().getY();
            float dpiX = ResolutionHelper.getHorizontalResolution(tileImage);
            float dpiY = ResolutionHelper.getVerticalResolution(tileImage);
            if (TypeChecker.is(tileImage, MetafileImage.class)) {
                dpiX = 96;
                dpiY = 96;
            }
            // Example: a 300 px tile at 150 dpi, margin 96 and scaleX 1 is 300 * 96 / 150 = 192
            // wide. x and y start at the unrotated bounds' origin and keep it on any axis the flag
            // does not set.
            float imageWidth = textureBrush.getImage().getWidth() * margin / dpiX * getFill().getScaleX();
            float imageHeight = textureBrush.getImage().getHeight() * margin / dpiY * getFill().getScaleY();
            RectangleF shapeBounds = (getFill().getRotation() == 0 ? getFill().getShapeBounds()
                    : computeBounds(getFill().getOutlinePath(), getFill().getShapeBounds().copy(),
                    -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).copy();

            switch (getFill().getTileFlag()) {
                case 1:
                    x = shapeBounds.getLeft() + (shapeBounds.getWidth() - imageWidth) / 2;
                    break;
                case 2:
                    x = shapeBounds.getRight() - imageWidth;
                    break;
                case 3:
                    y = (shapeBounds.getHeight() - imageHeight) / 2 + shapeBounds.getTop();
                    break;
                case 4:
                    x = shapeBounds.getLeft() + (shapeBounds.getWidth() - imageWidth) / 2;
                    y = (shapeBounds.getHeight() - imageHeight) / 2 + shapeBounds.getTop();
                    break;
                case 5:
                    x = shapeBounds.getRight() - imageWidth;
                    y = (shapeBounds.getHeight() - imageHeight) / 2 + shapeBounds.getTop();
                    break;
                case 6:
                    y = shapeBounds.getBottom() - imageHeight;
                    break;
                case 7:
                    x = shapeBounds.getLeft() + (shapeBounds.getWidth() - imageWidth) / 2;
                    y = shapeBounds.getBottom() - imageHeight;
                    break;
                case 8:
                    x = shapeBounds.getRight() - imageWidth;
                    y = shapeBounds.getBottom() - imageHeight;
                    break;
                default:
                    break;
            }

            // The wrap mode comes from getAlphaValue here too.
            textureBrush.setWrapMode(getFill().getAlphaValue());
            if (MathUtil.abs(getFill().getRotation()) > 0.1) {
                textureBrush.translate(getFill().getCenter().getX(), getFill().getCenter().getY());
                textureBrush.transform(com.aspose.slides.internal.drawing2d.Matrix.createRotation(Math.toRadians(getFill().getRotation())), 0);
                textureBrush.translate(-getFill().getCenter().getX(), -getFill().getCenter().getY());
            }
            if (getFill().isFlipH() || getFill().isFlipV()) {
                textureBrush.transform(TransformFactory.createFlipMatrix(getFill().isFlipH() ? -1 : 1,
                        getFill().isFlipV() ? -1 : 1, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
            }
            textureBrush.translate(x + getFill().getTileOffsetX(), y + getFill().getTileOffsetY());
            // Brush scale is margin / dpi times the fill scale: margin 96 at 96 dpi with scale 1
            // gives 1, and at 192 dpi gives 0.5.
            textureBrush.scaleAt(margin / dpiX * getFill().getScaleX(), margin / dpiY * getFill().getScaleY());
            return textureBrush;
        } catch (RuntimeException ex) {
            ExceptionLogger.logException(ex);
            return createNullShape();
        }
    }

    /**
     * Public Brush entry; margin goes unchanged to buildFillShape.
     */
    public final Brush createBrush(float margin) {
        return buildFillShape(margin);
    }

    /**
     * Canvas gradient from explicit colors, angle and stops. Gradient shape 1 gives a
     * LinearGradient over the (possibly rotated) bounds; any other value gives a FillPath path
     * gradient whose outline, center and focus come from the pattern bounds and the gradient
     * transform.
     */
    public final Canvas2 buildGradientShape(int gradientMode, ArgbColor beginColor, ArgbColor endColor, int index,
                                            float angle, SortedList<Float, ArgbColor> gradientColor) {
        // The same in-place zero-size repair as buildShape, so direct callers of this public
        // method get it too.
        if (getFill().getShapeBounds().getWidth() == 0) {
            getFill().setBoundsWidth(1);
        }
        if (getFill().getShapeBounds().getHeight() == 0) {
            getFill().setBoundsHeight(1);
        }

        ArgbColor colorBegin = beginColor.copy();
        ArgbColor colorEnd = endColor.copy();
        // The texture offset is a percentage: 40 gives 0.4. Its sign decides whether the colors
        // are swapped, and its magnitude is the blend shape used when there are no stops.
        float val = getFill().getTextureOffset() / 100.0f;

        // the end color is a darker or lighter shade of the begin color
        if (gradientMode == 1) {
            beginColor.copyTo(colorBegin);
            int red;
            int green;
            int blue;
            // Index 0 to 9 scales each channel by index / 9 (9 keeps it, 0 gives black); 10 and up
            // move it toward 255 by (index - 9) / 10. Example: red 100 at index 3 gives 33, at
            // index 14 gives 155 * 5 / 10 + 100 = 177; alpha comes from the end color.
            if (index < 10) {
                red = (colorBegin.getRed() & 0xFF) * index / 9;
                green = (colorBegin.getGreen() & 0xFF) * index / 9;
                blue = (colorBegin.getBlue() & 0xFF) * index / 9;
            } else {
                red = (255 - (colorBegin.getRed() & 0xFF)) * (index - 9) / 10 + (colorBegin.getRed() & 0xFF);
                green = (255 - (colorBegin.getGreen() & 0xFF)) * (index - 9) / 10 + (colorBegin.getGreen() & 0xFF);
                blue = (255 - (colorBegin.getBlue() & 0xFF)) * (index - 9) / 10 + (colorBegin.getBlue() & 0xFF);
            }
            ArgbColor.fromArgb(endColor.getAlpha() & 0xFF, red, green, blue).copyTo(colorEnd);
        }

        // A negative offset swaps begin and end through a temporary copy.
        if (val < 0) {
            ArgbColor tmpColor = colorBegin.copy();
            colorEnd.copyTo(colorBegin);
            tmpColor.copyTo(colorEnd);
        }

        // When this gives null, the two-color blend path is used below.
        GradientStopList gradientStops = ShapeRenderable.buildGradientGeometry(gradientColor);

        if (getFill().getGradientShape() == 1) {
            RectangleF size = getFill().getShapeBounds().copy();
            // Under rotation or flip the angle is mirrored per flipped axis, with cos negated for
            // a horizontal flip and sin for a vertical one. Example: 30 degrees with flipH gives
            // atan2(0.5, -0.866) = 150.
            if (MathUtil.abs(getFill().getRotation()) > 0.1 || getFill().isFlipH() || getFill().isFlipV()) {
                double rad = angle / 180.0 * Math.PI;
                double cos = MathUtil.cos(rad);
                double sin = MathUtil.sin(rad);

                cos = getFill().isFlipH() ? -cos : cos;
                sin = getFill().isFlipV() ? -sin : sin;
                float rot = (float) (MathUtil.atan2(sin, cos) * 180 / Math.PI);

                // The outline is deep-cloned and flattened, so the fill's own path is untouched;
                // the clone is disposed after use.
                if (getFill().getOutlinePath() != null) {
                    LineGeometry originalPath = getFill().getOutlinePath().deepClone();

                    originalPath.flatten();

                    computeBounds(originalPath, getFill().getShapeBounds().copy(), -getFill().getRotation(),
                            getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(size);
                    computeBounds(null, size.copy(), -rot, getFill().getCenter().getX(),
                            getFill().getCenter().getY()).copyTo(size);

                    originalPath.dispose();
                } else {
                    computeBounds(null, getFill().getShapeBounds().copy(), -getFill().getRotation(),
                            getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(size);
                    computeBounds(null, size.copy(), -rot, getFill().getCenter().getX(),
                            getFill().getCenter().getY()).copyTo(size);
                }

                // The final box is a zero-height line across the center, passed to computeBounds
                // with the total angle; each side below 1 is then raised to 1.
                computeBounds(null,
                        new RectangleF(size.getX(), getFill().getCenter().getY(), size.getWidth(), 0),
                        getFill().getRotation() + rot, getFill().getCenter().getX(),
                        getFill().getCenter().getY()).copyTo(size);
                if (size.getWidth() < 1) {
                    size.setWidth(1);
                }
                if (size.getHeight() < 1) {
                    size.setHeight(1);
                }
                // The brush angle becomes the shape rotation plus the mirrored angle: 20 + 150 =
                // 170.
                angle = getFill().getRotation() + rot;
            }
            RectangleF gradientRect = ShapeRenderable.roundBounds(getFill().getGradientTransform()
                    .transformBounds(size.copy()).copy()).copy();
            // At exactly 180 degrees the height is set to the width plus 45: width 100 gives
            // height 145.
            if (angle == 180) {
                gradientRect.setHeight(gradientRect.getWidth() + 45);
            }
            LinearGradient linearBrush = new LinearGradient(gradientRect.copy(),
                    colorBegin.copy(), colorEnd.copy(), angle);
            linearBrush.setMode(3);
            if (gradientStops != null) {
                linearBrush.setStops(gradientStops);
            } else {
                // Without stops the blend shape uses the offset's magnitude, so -0.4 and 0.4 blend
                // alike once the colors are swapped.
                linearBrush.setBlendShape(MathUtil.abs(val), 1);
            }
            linearBrush.setShapeGradient(getFill().getGradientMatrix(), 1);
            return linearBrush;
        }

        // Path gradient: the bounds, their four corners as a fallback outline, and the outline
        // path, rotation and transformed box that the shape switch may replace.
        RectangleF boundsCopy = (getFill().getRotation() == 0 ? getFill().getShapeBounds()
                : computeBounds(getFill().getOutlinePath(), getFill().getShapeBounds().copy(),
                -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).copy();
        PointF2[] originalPoints = new PointF2[] {
                new PointF2(boundsCopy.getLeft(), boundsCopy.getTop()),
                new PointF2(boundsCopy.getRight(), boundsCopy.getTop()),
                new PointF2(boundsCopy.getRight(), boundsCopy.getBottom()),
                new PointF2(boundsCopy.getLeft(), boundsCopy.getBottom())
        };
        float oRotation = getFill().getRotation();
        LineGeometry oPath = getFill().getOutlinePath();
        RectangleF oRect = getFill().getGradientTransform().transformBounds(boundsCopy.copy()).copy();

        // The focus center is the middle of the pattern bounds; dx1, dx2, dy1 and dy2 are twice
        // its distance to each edge of the gradient transform.
        float centerX = getFill().getPatternBounds().getX() + getFill().getPatternBounds().getWidth() / 2;
        float centerY = getFill().getPatternBounds().getY() + getFill().getPatternBounds().getHeight() / 2;
        float dx1 = MathUtil.abs(centerX - getFill().getGradientTransform().getLeft()) * 2;
        float dx2 = MathUtil.abs(getFill().getGradientTransform().getRight() - centerX) * 2;
        float dy1 = MathUtil.abs(centerY - getFill().getGradientTransform().getTop()) * 2;
        float dy2 = MathUtil.abs(getFill().getGradientTransform().getBottom() - centerY) * 2;

        float dx;
        float dy;
        // When both distances are at least 1 the larger is taken, otherwise the smaller: 0.4 with
        // 1.6 gives 0.4, while 1.2 with 1.6 gives 1.6.
        if ((dx1 >= 1) && (dx2 >= 1)) {
            dx = MathUtil.max(dx1, dx2);
        } else {
            dx = MathUtil.min(dx1, dx2);
        }

        if ((dy1 >= 1) && (dy2 >= 1)) {
            dy = MathUtil.max(dy1, dy2);
        } else {
            dy = MathUtil.min(dy1, dy2);
        }

        // Equal extents are reduced by the pattern bounds' origin, but only while the result stays
        // at least 1.
        if (dx == dy) {
            if ((dx - getFill().getPatternBounds().getX()) >= 1) {
                dx -= getFill().getPatternBounds().getX();
            }
            if ((dy - getFill().getPatternBounds().getY()) >= 1) {
                dy -= getFill().getPatternBounds().getY();
            }
        }

        // The same rule once more: the larger of dx and dy if it is at least 1, else the smaller.
        float distanceFactor;
        if (MathUtil.max(dx, dy) >= 1) {
            distanceFactor = MathUtil.max(dx, dy);
        } else {
            distanceFactor = MathUtil.min(dx, dy);
        }

        // The center scales the focus point by the bounds size: bounds (10, 20, 200, 100) with
        // focus 0.5 give (110, 70).
        float w = boundsCopy.getX() + centerX * boundsCopy.getWidth();
        float h = boundsCopy.getY() + centerY * boundsCopy.getHeight();

        // The second shape code picks the outline: 1 uses the transformed box, 2 a circle, 3 keeps
        // the outline but drops the rotation, and other values keep the fill outline.
        switch (getFill().getGradientShape2()) {
            case 1:
                oPath = new LineGeometry();
                oPath.setGeometry(oRect.copy());
                break;

            case 2: {
                float min = MathUtil.min(oRect.getWidth(), oRect.getHeight());
                float rectCenterX = oRect.getX() + oRect.getWidth() / 2;
                float rectCenterY = oRect.getY() + oRect.getHeight() / 2;
                oPath = new LineGeometry();
                // min cancels, so the diameter is the box diagonal times distanceFactor: a 30 x 40
                // box with factor 1 gives 50, and so radius 25.
                float diameter = min * ((float) MathUtil.sqrt(oRect.getWidth() * oRect.getWidth()
                        + oRect.getHeight() * oRect.getHeight()) / min * distanceFactor);
                float radius = diameter / 2;
                oPath.setPath(rectCenterX - radius, rectCenterY - radius, diameter, diameter);
                if (gradientStops != null) {
                    // Stops after the first are pulled toward 1 by 1 / distanceFactor: factor 2
                    // maps 0.5 to 0.75, and the first stop is never moved.
                    float newDistanceFactor = 1 / distanceFactor;
                    float[] positions = gradientStops.getPositions();
                    for (int i = 1; i < positions.length; i++) {
                        positions[i] = 1 - ((1 - positions[i]) * newDistanceFactor);
                    }
                    gradientStops.setPositions(positions);
                }
                break;
            }

            case 3:
                oRotation = 0;
                break;

            default:
                break;
        }

        PointF2 focusScales = new PointF2(getFill().getPatternBounds().getWidth(),
                getFill().getPatternBounds().getHeight());
        FillPath gradientBrush;
        // The path is used only if it has points and a positive height; otherwise the bounds
        // corners form the outline.
        if ((oPath != null) && (oPath.getPointCount() > 0) && (oPath.getBounds().getHeight() > 0)) {
            gradientBrush = new FillPath(oPath);
        } else {
            gradientBrush = new FillPath(originalPoints);
        }
        gradientBrush.setStyle(new ArgbColor[] {colorEnd});
        gradientBrush.setBrushColor(colorBegin.copy());

        PointF2 point;
        // Gradient shapes 2 to 5 put the center on a corner (top-left, top-right, bottom-left,
        // bottom-right) and set no focus scales; any other value uses the computed center with the
        // pattern bounds' size as focus scales.
        switch (getFill().getGradientShape()) {
            case 2:
                point = new PointF2(boundsCopy.getLeft(), boundsCopy.getTop());
                gradientBrush.setCenterPoint(point);
                break;

            case 3:
                point = new PointF2(boundsCopy.getRight(), boundsCopy.getTop());
                gradientBrush.setCenterPoint(point);
                break;

            case 4:
                point = new PointF2(boundsCopy.getLeft(), boundsCopy.getBottom());
                gradientBrush.setCenterPoint(point);
                break;

            case 5:
                point = new PointF2(boundsCopy.getRight(), boundsCopy.getBottom());
                gradientBrush.setCenterPoint(point);
                break;

            default:
                gradientBrush.setCenterPoint(new PointF2(w, h));
                gradientBrush.setFocusScales(focusScales.copy());
                break;
        }

        if (gradientStops != null) {
            // With stops and still-empty focus scales, a tenth of the pattern bounds' size is
            // used: 0.5 x 0.5 gives 0.05 x 0.05.
            if (gradientBrush.getFocusScales().isEmpty()) {
                gradientBrush.setFocusScales(new PointF2(getFill().getPatternBounds().getWidth() / 10,
                        getFill().getPatternBounds().getHeight() / 10));
            }
            gradientBrush.setStops(gradientStops);
        } else {
            gradientBrush.setBlendShape(MathUtil.abs(val), 1);
        }

        // Rotation and flips are applied last, about the shape center. When the fill has a shape,
        // its focus scales and center then go to the finished brush (configureBrush).
        if (MathUtil.abs(oRotation) > 0.1) {
            float rotationCenterX = getFill().getCenter().getX();
            float rotationCenterY = getFill().getCenter().getY();
            gradientBrush.translate(rotationCenterX, rotationCenterY, 0);
            gradientBrush.rotate(oRotation, 0);
            gradientBrush.translate(-rotationCenterX, -rotationCenterY, 0);
        }
        if (getFill().isFlipH() || getFill().isFlipV()) {
            gradientBrush.transform(TransformFactory.createFlipMatrix(getFill().isFlipH() ? -1 : 1,
                    getFill().isFlipV() ? -1 : 1, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
        }
        // configureBrush runs only when the fill has a shape and gets the brush after rotation and
        // flips.
        if (getFill().getShape() != null) {
            getFill().configureBrush(gradientBrush);
        }

        return gradientBrush;
    }

    public final ShapeRenderable getFill() {
        return fill;
    }

    /**
     * Solid brush in the pattern fore color: the result of fill type 1 and of every Brush
     * builder's catch.
     */
    public final Brush createBlankShape() {
        return new SolidBrush(TypeConverter.toWrapper(getFill().getPatternForeColor().copy()));
    }

    /**
     * createBrush at 96, the margin used when no resolution is given.
     */
    public final Brush createDefaultBrush() {
        return createBrush(96);
    }

    /**
     * Brush gradient from the fill's own settings. Gradient shape 1 gives a GradientBrush over the
     * rotated bounds, widened by margin / 72 when that exceeds 1, with the stops as segments.
     * Other shapes give a ColorBlend over a polygon with a center or corner start point.
     */
    public final Brush buildDefaultShape(float margin) {
        float savedX = getFill().getFillBounds().getWidth();
        float savedY = getFill().getFillBounds().getHeight();

        boolean xPositiv = (getFill().getFillBounds().getWidth() > 0);
        boolean yPositiv = (getFill().getFillBounds().getHeight() > 0);

        float angle = getFill().getEffectiveLinearAngle();
        GradientStopList gradientStops = ShapeRenderable.buildGradientGeometry(getFill().getResolvedGradientStops(true));

        if (getFill().getGradientShape() == 1) {
            GradientBrush linearBrush;
            RectangleF oBounds = getFill().getShapeBounds().copy();
            // The mirrored angle and rotated bounds are computed as in buildGradientShape.
            if (MathUtil.abs(getFill().getRotation()) > 0.1 || getFill().isFlipH() || getFill().isFlipV()) {
                double alpha = angle / 180.0 * Math.PI;
                double cos = MathUtil.cos(alpha);
                double sin = MathUtil.sin(alpha);

                cos = getFill().isFlipH() ? -cos : cos;
                sin = getFill().isFlipV() ? -sin : sin;
                float rot = (float) (MathUtil.atan2(sin, cos) * 180 / Math.PI);

                if (getFill().getOutlinePath() != null) {
                    LineGeometry originalPath = getFill().getOutlinePath().deepClone();
                    originalPath.flatten();
                    computeBounds(originalPath, getFill().getShapeBounds().copy(), -getFill().getRotation(),
                            getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(oBounds);
                    computeBounds(null, oBounds.copy(), -rot, getFill().getCenter().getX(),
                            getFill().getCenter().getY()).copyTo(oBounds);
                    originalPath.dispose();
                } else {
                    computeBounds(null, getFill().getShapeBounds().copy(), -getFill().getRotation(),
                            getFill().getCenter().getX(), getFill().getCenter().getY()).copyTo(oBounds);
                    computeBounds(null, oBounds.copy(), -rot, getFill().getCenter().getX(),
                            getFill().getCenter().getY()).copyTo(oBounds);
                }
                computeBounds(null,
                        new RectangleF(oBounds.getX(), getFill().getCenter().getY(), oBounds.getWidth(), 0),
                        getFill().getRotation() + rot, getFill().getCenter().getX(),
                        getFill().getCenter().getY()).copyTo(oBounds);
                if (oBounds.getWidth() < 1) {
                    oBounds.setWidth(1);
                }
                if (oBounds.getHeight() < 1) {
                    oBounds.setHeight(1);
                }
                angle = rot + getFill().getRotation();
            }
            // margin becomes margin / 72: 96 gives about 1.333, added to both width and height,
            // while 72 or less adds nothing.
            margin /= 72.0f;
            if (margin > 1) {
                oBounds.setWidth(oBounds.getWidth() + margin);
                oBounds.setHeight(oBounds.getHeight() + margin);
            }
            if (gradientStops != null) {
                RectangleF gradientRect = ShapeRenderable.roundBounds(getFill().getGradientTransform()
                        .transformBounds(oBounds.copy()).copy()).copy();
                if (angle == 180) {
                    gradientRect.setHeight(gradientRect.getWidth() + 45);
                }
                // With stops, the two brush colors are the first and last stop colors; without,
                // both ends get the first stored stop value, and no segments are set.
                linearBrush = new GradientBrush(gradientRect.copy(),
                        TypeConverter.toWrapper(gradientStops.getColors()[0].copy()),
                        TypeConverter.toWrapper(gradientStops.getColors()[gradientStops.getColors().length - 1].copy()));
            } else {
                linearBrush = new GradientBrush(ShapeRenderable.roundBounds(getFill().getGradientTransform()
                        .transformBounds(oBounds.copy()).copy()).copy(),
                        TypeConverter.toWrapper(getFill().getGradientStops().getValues().get_Item(0).copy()),
                        TypeConverter.toWrapper(getFill().getGradientStops().getValues().get_Item(0).copy()));
            }
            linearBrush.setAngle(angle);
            if (gradientStops != null) {
                // Each stop becomes a segment of its color and position, in the stop list's order.
                PathSegment[] blend = new PathSegment[gradientStops.getColors().length];
                for (int i = 0; i < gradientStops.getColors().length; i++) {
                    blend[i] = new PathSegment(TypeConverter.toWrapper(gradientStops.getColors()[i].copy()),
                            gradientStops.getPositions()[i]);
                }
                linearBrush.setSegments(blend);
            }
            return linearBrush;
        }

        RectangleF o1Rect = (getFill().getRotation() == 0 ? getFill().getShapeBounds()
                : computeBounds(getFill().getOutlinePath(), getFill().getShapeBounds().copy(),
                -getFill().getRotation(), getFill().getCenter().getX(), getFill().getCenter().getY())).copy();
        // A zero width or height becomes 1, as the fill bounds' do (buildFillShape): the pattern
        // of a path gradient needs an area (a shape of zero size: a:ext cx or cy 0).
        if (o1Rect.getWidth() == 0) {
            o1Rect.setWidth(1);
        }
        if (o1Rect.getHeight() == 0) {
            o1Rect.setHeight(1);
        }
        PointF2[] originalPoints = new PointF2[] {
                new PointF2(o1Rect.getLeft(), o1Rect.getTop()),
                new PointF2(o1Rect.getRight(), o1Rect.getTop()),
                new PointF2(o1Rect.getRight(), o1Rect.getBottom()),
                new PointF2(o1Rect.getLeft(), o1Rect.getBottom())
        };
        // This path gradient uses the return rotation and the fill's gradient path, where
        // buildGradientShape uses the rotation and the outline path.
        float oAngle = getFill().getReturnRotation();
        LineGeometry oPath = getFill().getGradientPath();
        RectangleF o1Rect2 = getFill().getGradientTransform().transformBounds(o1Rect.copy()).copy();
        float radialCenterX = getFill().getPatternBounds().getX() + getFill().getPatternBounds().getWidth() / 2;
        float radialCenterY = getFill().getPatternBounds().getY() + getFill().getPatternBounds().getHeight() / 2;
        // factorX is the smallest doubled distance from the focus center to the four transform
        // edges, and it is negative when the center lies outside: a center of 0.5 in a 0 to 1
        // transform gives 1.
        float factorX = MathUtil.min(MathUtil.min(radialCenterX - getFill().getGradientTransform().getLeft(),
                getFill().getGradientTransform().getRight() - radialCenterX) * 2,
                MathUtil.min(radialCenterY - getFill().getGradientTransform().getTop(),
                getFill().getGradientTransform().getBottom() - radialCenterY) * 2);
        // Same center placement as buildGradientShape: focus 0.5 over bounds (10, 20, 200, 100)
        // gives (110, 70).
        float oCenterX = o1Rect.getX() + (radialCenterX * o1Rect.getWidth());
        float oCenterY = o1Rect.getY() + (radialCenterY * o1Rect.getHeight());

        switch (getFill().getGradientShape2()) {
            case 1:
                oPath = new LineGeometry();
                oPath.setGeometry(o1Rect2.copy());
                break;

            case 2:
                // A centre outside the gradient transform (a focus beyond the shape's edges, as the
                // theme's background fill styles place it) leaves a negative factor: the path is
                // then shaded from that centre as it stands (the raster sampler runs circles out
                // from a centre outside the path), which keeps the raster to the shape's size.
                if (factorX < 0) {
                    break;
                }
                // The circle runs from the centre out to the farthest corner of the gradient
                // transform, where the last stop lies (half the diagonal for a centred focus, as
                // before). It was sized by factorX, the nearest edge, with the stops pulled in by
                // 1 / factorX: a focus off the middle gave a circle smaller than the shape, and
                // the pattern tiled it over the rest.
                float farX = MathUtil.max(radialCenterX - getFill().getGradientTransform().getLeft(),
                        getFill().getGradientTransform().getRight() - radialCenterX) * o1Rect.getWidth();
                float farY = MathUtil.max(radialCenterY - getFill().getGradientTransform().getTop(),
                        getFill().getGradientTransform().getBottom() - radialCenterY) * o1Rect.getHeight();
                // Example: a focus at the middle of a 0 to 1 transform over a 200 x 100 shape
                // gives farX 100, farY 50 and a radius of about 111.8.
                float radius = (float) MathUtil.sqrt(farX * farX + farY * farY);
                oPath = new LineGeometry();
                oPath.setPath(oCenterX - radius, oCenterY - radius, radius * 2, radius * 2);
                break;

            case 3:
                oAngle = 0;
                break;

            default:
                break;
        }

        PointF2 ov = new PointF2(getFill().getPatternBounds().getWidth(),
                getFill().getPatternBounds().getHeight());
        ColorBlend oBlend;

        // The polygon is built from the path points when the path has points, width and height.
        // Otherwise it is built from the bounds corners.
        if ((oPath != null) && (oPath.getPointCount() > 0) && (oPath.getBounds().getHeight() > 0)
                && (oPath.getBounds().getWidth() > 0)) {
            TextShape path = TextShape.fromPolygon(oPath.getPoints(), true);
            oBlend = new ColorBlend(path, new PointF2());
        } else {
            TextShape path = TextShape.fromPolygon(originalPoints, true);
            oBlend = new ColorBlend(path, new PointF2());
        }
        PointF2 point;
        // Corner cases 2 to 5 as in buildGradientShape; otherwise the computed center goes to
        // copyStartPointTo and the pattern bounds' size to copyEndPointTo.
        switch (getFill().getGradientShape()) {
            case 2:
                point = new PointF2(o1Rect.getLeft(), o1Rect.getTop());
                oBlend.copyStartPointTo(point);
                break;

            case 3:
                point = new PointF2(o1Rect.getRight(), o1Rect.getTop());
                oBlend.copyStartPointTo(point);
                break;

            case 4:
                point = new PointF2(o1Rect.getLeft(), o1Rect.getBottom());
                oBlend.copyStartPointTo(point);
                break;

            case 5:
                point = new PointF2(o1Rect.getRight(), o1Rect.getBottom());
                oBlend.copyStartPointTo(point);
                break;

            default:
                oBlend.copyStartPointTo(new PointF2(oCenterX, oCenterY));
                oBlend.copyEndPointTo(ov.copy());
                break;
        }

        // Segments are built as in the linear branch; without stops none are set.
        if (gradientStops != null) {
            PathSegment[] gradientBlend = new PathSegment[gradientStops.getColors().length];
            for (int i = 0; i < gradientStops.getColors().length; i++) {
                gradientBlend[i] = new PathSegment(TypeConverter.toWrapper(gradientStops.getColors()[i].copy()),
                        gradientStops.getPositions()[i]);
            }
            oBlend.setSegments(gradientBlend);
        }
        // Rotation and flips about the fill center go on the blend's matrix, as for the Image2
        // brushes.
        if (MathUtil.abs(oAngle) > 0.1) {
            float centerX = getFill().getCenter().getX();
            float centerY = getFill().getCenter().getY();
            oBlend.getMatrix().translatePrepend(centerX, centerY, 0);
            oBlend.getMatrix().rotatePrepend(oAngle, 0);
            oBlend.getMatrix().translatePrepend(-centerX, -centerY, 0);
        }
        if (getFill().isFlipH() || getFill().isFlipV()) {
            oBlend.getMatrix().multiplyPrepend(TransformFactory.createFlip(getFill().isFlipH() ? -1 : 1,
                    getFill().isFlipV() ? -1 : 1, getFill().getCenter().getX(), getFill().getCenter().getY()), 0);
        }

        return oBlend;
    }

    /**
     * Canvas entry, built at the scale field.
     */
    public final Canvas2 getFillShape() {
        return buildShape(scale);
    }

    /**
     * The canvas form of the fill at this builder's own scale, as getFillShape gives it.
     */
    public final Canvas2 createScaledShape() {
        return getFillShape();
    }

    /**
     * The brush form of the fill at 96 dpi, as createDefaultBrush gives it.
     */
    public final Brush createDefaultShape() {
        return createDefaultBrush();
    }

    /**
     * The brush form of the fill at the given resolution, as createBrush gives it.
     */
    public final Brush createFillShape(float margin) {
        return createBrush(margin);
    }

    /**
     * Solid canvas in the pattern fore color: the result of fill type 1 and of each failed canvas
     * image build.
     */
    public final Canvas2 createNullShape() {
        return new SolidCanvas(getFill().getPatternForeColor().copy());
    }
}
