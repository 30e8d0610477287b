/*
 * Rasterizes shape fills and path geometries into images that stand in for them. render picks a
 * path by brush type: translucent solid fills go to renderBitmap and supported image fills go to
 * renderDirect. applyTransform turns a path geometry into a picture of the page area it covers.
 * Each path finds the tree root, draws the page into an offscreen bitmap, then crops or redraws
 * the area it needs and stores the encoded result as a new brush or geometry. lastItem and
 * currentItem name the node to stop at; the visit overrides set suppressed on reaching it and then
 * skip later nodes, so the page is painted only up to that node.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.compression.BrushConverter;
import com.aspose.slides.internal.compression.MatrixConverter;
import com.aspose.slides.internal.compression.RasterImage;
import com.aspose.slides.internal.compression.TextureRenderer;
import com.aspose.slides.internal.imaging.ImageSaver;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.geometry.BoundsCalculator;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.FormattedText;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.geometry.LabelNode;
import com.aspose.slides.internal.geometry.NamedNode;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextLabel;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextRun;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.DrawOptions;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Resampling;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.streams.ByteArrays;
import com.aspose.slides.internal.nodedrawing.NodeRenderer;
import com.aspose.slides.internal.nodedrawing.PathTargetVisitor;
import com.aspose.slides.ms.System.MathUtil;

public class ShapeRenderer extends NodeRenderer {
    /**
     * Read by renderDirect: a hit for the brush's data selects a TextureRenderer instead of a
     * plain RasterImage.
     */
    private final WriterContext cache;
    /**
     * Stop point for a page pass: beforeDouble sets suppressed on meeting it. renderBitmap clears
     * it before drawing the shape on its own.
     */
    private TextShape lastItem;
    /**
     * Stop point for applyTransform: visitFloat draws this geometry first and then sets
     * suppressed, so the geometry is part of the page image.
     */
    private PathGeometry currentItem;
    // Once set, all further nodes are skipped.
    private boolean suppressed;
    /**
     * Set by beforeDouble so that the next visitDouble call runs once even after suppressed is
     * set; visitDouble clears it again.
     */
    public boolean replaced;

    public ShapeRenderer(WriterContext cache) {
        this.cache = cache;
    }

    // Only translucent solid fills and supported image fills have to be rasterized.
    private static boolean needsRender(Brush brush) {
        // Type 0 is cast to SolidBrush and type 2 to Image2. Every other type, including 1, 3 and
        // 4, needs no rasterizing.
        switch (brush.getType()) {
            case 0:
                // A fully opaque alpha of 255 stays a vector fill; for example, alpha 128 returns
                // true.
                return ((SolidBrush) brush).getColor().getAlpha() != 255;

            case 2:
                // The image is decoded only for the test, and the finally block disposes it on
                // every path.
                RasterImage raster = new RasterImage(((Image2) brush).getData());
                try {
                    if (!ImageSource.isSupported(raster.getImage().getPixelFormat()))
                        return false;
                    return RasterImage.toPixelData(raster.getImage(), false, false).isValid();
                } finally {
                    raster.dispose();
                }
            case 1:
            case 3:
            case 4:
            default:
                return false;
        }
    }

    // Draws the page up to the shape and bakes the image fill into a new image brush.
    private void renderDirect(TextShape shape) {
        Node2 group = shape;
        Image2 brush = (Image2) shape.getBrush();
        Bitmap2 cachedImage;
        Bitmap2[] refCachedImage = {null};
        // A cache hit for the brush data selects a TextureRenderer, otherwise the brush is wrapped
        // in a RasterImage. Either one is disposed at the end.
        RasterImage raster = this.cache.tryReadObject(brush.getData(), refCachedImage) ? (new TextureRenderer(brush)) : (new RasterImage(brush));
        cachedImage = refCachedImage[0];
        try {
            // These are the same two checks as needsRender, run on the image decoded here. If
            // either fails, the brush is left untouched and lastItem is not set.
            if (!ImageSource.isSupported(raster.getImage().getPixelFormat()))
                return;
            if (!RasterImage.toPixelData(raster.getImage(), false, false).isValid())
                return;
            lastItem = shape;
            // Climb to the topmost node; both the page size and the page pass start from it.
            while (group.getParent() != null)
                group = group.getParent();
            GroupNode root = TypeChecker.tryCastTo(group, GroupNode.class);

            // Offscreen page bitmap, built from the root's rounded height and rounded width, in
            // that argument order.
            Bitmap2 size = new Bitmap2(root.getRoundedHeight(), root.getRoundedWidth());
            try {
                ImageWrapper canvas = ImageWrapper.create(size);
                try {
                    // Draws the page tree until beforeDouble meets this shape and sets suppressed.
                    render(root, canvas);
                    canvas.beginDraw();
                    canvas.setRenderingQuality(3);
                    canvas.setLineWidth(1.0f);
                    {
                        AffineMatrix transform = brush.getMatrix();
                        Matrix groupTransform = MatrixConverter.toNativeMatrix(shape.getTransform());
                        Matrix brushTransform = MatrixConverter.toNativeMatrix(transform);
                        groupTransform.reset();
                        brushTransform.reset();

                        // The shape outline as points, taken into brush space and scaled by 0.75
                        // like the texture brush, so the fill lines up with the path.
                        PathTargetVisitor drawer = new PathTargetVisitor();
                        drawer.setShape(shape);
                        LineGeometry target = drawer.getTarget();
                        target.applyMatrix(brushTransform);
                        target.applyMatrix(new Matrix(0.75f, 0.0f, 0.0f, 0.75f, 0.0f, 0.0f));
                        TextureBrush tbr = (TextureBrush) BrushConverter.createBrush(shape.getBrush());
                        tbr.setTransform(brushTransform);
                        tbr.scale(0.75f, 0.75f);
                        float minX;
                        float minY;
                        float maxX;
                        float maxY;
                        // Axis-aligned bounding box of the outline points; an outline with no
                        // points gives a box of zero size.
                        if (target.getPointCount() > 0) {
                            minY = maxY = target.getPoints()[0].getY();
                            maxX = minX = target.getPoints()[0].getX();
                            int i = 0;
                            while (i < target.getPointCount()) {
                                PointF2 gp = target.getPoints()[i].toPoint();

                                if (minX > gp.getX())
                                    minX = gp.getX();

                                if (minY > gp.getY())
                                    minY = gp.getY();

                                if (maxX < gp.getX())
                                    maxX = gp.getX();

                                if (maxY < gp.getY())
                                    maxY = gp.getY();
                                i++;
                            }
                        } else
                            minX = minY = maxX = maxY = 0.0f;
                        // Multiplying by 4/3 undoes the earlier 0.75 scale; for example, a scaled
                        // x of 30 becomes 40.
                        minX = minX * 4.0f / 3.0f;
                        maxX = maxX * 4.0f / 3.0f;
                        minY = minY * 4.0f / 3.0f;
                        maxY = maxY * 4.0f / 3.0f;
                        // Effective fill scale on each axis: the diagonal elements of the brush
                        // and group matrices, multiplied together and by 0.75.
                        float gscripAttEmX = MathUtil.abs(brushTransform.getElements()[0] * groupTransform.getElements()[0] * 0.75f);
                        float gscripAttEmY = MathUtil.abs(brushTransform.getElements()[3] * groupTransform.getElements()[3] * 0.75f);
                        // Below 1, the raster is enlarged by the reciprocal. For example, 1 x 1 x
                        // 0.75 = 0.75 gives scaleX = 1/0.75 ≈ 1.333. A value of 0, or of 1 or
                        // more, keeps 1, so nothing is divided by zero.
                        float scaleX = gscripAttEmX != 0.0f && gscripAttEmX < 1.0f ? (1.0f) / gscripAttEmX : 1.0f;
                        float scaleY = gscripAttEmY != 0.0f && gscripAttEmY < 1.0f ? (1.0f) / gscripAttEmY : 1.0f;

                        // Raster size is the box size times the enlargement; for example, a box 90
                        // wide with scaleX 1.333 gives about 120.
                        int widthScaled = TypeChecker.roundTo((maxX - minX) * scaleX, 13);
                        int heightScaled = TypeChecker.roundTo((maxY - minY) * scaleY * 1.0f, 13);

                        RasterImage result = new RasterImage(widthScaled, heightScaled);
                        try {
                            ImageWrapper gres = ImageWrapper.create(result.getImage());
                            try {
                                gres.setRenderingQuality(3);
                                gres.setLineWidth(1.0f);
                                // The canvas gets the same transforms and scales as the path, so
                                // the page bitmap drawn next sits behind the fill in the same
                                // space.
                                gres.setTranslate(-1.0f, 0.0f);
                                gres.pushTransform(brushTransform);
                                gres.pushTransform(groupTransform);
                                gres.scale(0.75f, 0.75f, 1);
                                gres.scale(scaleX, scaleY, 1);
                                gres.drawImage(size, 0, 0);
                                gres.beginDraw();
                                // Path and texture are enlarged by the same factors as the canvas
                                // so that they fill the larger raster.
                                target.applyMatrix(new Matrix(scaleX, 0.0f, 0.0f, scaleY, 0.0f, 0.0f));
                                tbr.scalePrepend(scaleX, scaleY, 1);
                                gres.fillPath(tbr, target);
                                MemoryStream stream = new MemoryStream();
                                try {
                                    // The result is re-encoded in the source image's own format
                                    // code.
                                    result.saveAsFormat(stream, raster.getFormatCode());
                                    Image2 temp = new Image2(ByteArrays.fromStream(stream));
                                    temp.setBitmapData(brush.getBitmapData());
                                    // Scaling the brush matrix by 1/scale cancels the enlargement.
                                    // For example, a raster 1.333 times wider is mapped back by
                                    // 0.75, so the fill covers the same area as before.
                                    brush.getMatrix().scale(1.0f / scaleX, 1.0f / scaleY, 0);
                                    temp.setMatrix(brush.getMatrix());
                                    temp.setAlpha(brush.getAlpha());
                                    // The new brush carries the baked image along with the old
                                    // brush's bitmap data and alpha.
                                    shape.setBrush(temp);
                                } finally {
                                    stream.dispose();
                                }
                            } finally {
                                if (gres != null)
                                    gres.dispose();
                            }
                        } finally {
                            result.dispose();
                        }
                    }
                } finally {
                    if (canvas != null)
                        canvas.dispose();
                }
            } finally {
                size.dispose();
            }
        } finally {
            raster.dispose();
        }
    }

    // Draws the page up to the shape, then the shape, and replaces its brush by the cropped result.
    private void renderBitmap(TextShape shape) {
        Node2 parent = shape;
        // A zero width or height leaves nothing to cut out, so the brush is kept.
        RectangleF shapeRect = new BoundsCalculator().computeBounds(shape).toRectangle();
        if (shapeRect.getSize().getWidth() == 0 || shapeRect.getSize().getHeight() == 0)
            return;
        while (parent.getParent() != null)
            parent = parent.getParent();
        GroupNode root = TypeChecker.tryCastTo(parent, GroupNode.class);
        Bitmap2 size = new Bitmap2(root.getRoundedHeight(), root.getRoundedWidth());
        try {
            ImageWrapper g = ImageWrapper.create(size);
            try {
                g.setSmoothing(7);
                g.setCompositing(2);
                g.setPixelOffset(3);
                g.setDrawOptions(DrawOptions.defaults(), new RectangleConverter(0, 0, size.getWidth(), size.getHeight()));
                {
                    // The first pass draws the page up to this shape. Then suppressed is cleared
                    // and lastItem dropped, so the second pass draws the shape on its own over
                    // that background.
                    lastItem = shape;
                    render(root, g);
                    suppressed = false;
                    lastItem = null;
                    render(shape, g);
                    PathTargetVisitor visitor = new PathTargetVisitor();
                    visitor.setShape(shape);
                    LineGeometry target = visitor.getTarget();
                    float minX;
                    float minY;
                    float maxX;
                    float maxY;
                    // Bounding box of the shape outline, found as in renderDirect.
                    if (target.getPointCount() > 0) {
                        minY = maxY = target.getPoints()[0].getY();
                        maxX = minX = target.getPoints()[0].getX();
                        int i = 0;
                        while (i < target.getPointCount()) {
                            PointF2 gp = target.getPoints()[i].toPoint();

                            if (minX > gp.getX())
                                minX = gp.getX();

                            if (minY > gp.getY())
                                minY = gp.getY();

                            if (maxX < gp.getX())
                                maxX = gp.getX();

                            if (maxY < gp.getY())
                                maxY = gp.getY();
                            i++;
                        }
                    } else
                        minX = minY = maxX = maxY = 0.0f;
                    // A flat box is widened to 1 so that the kX and kY divisions below never
                    // divide by zero.
                    if (maxX - minX == 0.0f)
                        maxX += 1.0f;
                    if (maxY - minY == 0.0f)
                        maxY += 1.0f;
                    PointF2[] ptsT = new PointF2[]{new PointF2(maxX - minX, maxY - minY)};
                    Matrix mat2;
                    mat2 = new Matrix();
                    // The 4/3 scale maps the box size, and later the shape location, into page
                    // bitmap units.
                    mat2.scale(4.0f / 3.0f, 4.0f / 3.0f);
                    mat2.transformPoints(ptsT);
                    double tX = MathUtil.toDouble(ptsT[0].getX());
                    double tY = MathUtil.toDouble(ptsT[0].getY());

                    // The crop is 95 percent of the full size, floored to one decimal and rounded;
                    // for example, tX 100 gives 95. If this loses more than 12 on either axis,
                    // both axes use the full size. For example, tX 400 would give 380, a loss of
                    // 20, so it becomes 400.
                    int widthScaled = TypeChecker.roundTo(MathUtil.floorTo(tX * 0.949999988079071, (short) 1), 14);
                    int heightScaled = TypeChecker.roundTo(MathUtil.floorTo(tY * 0.949999988079071, (short) 1), 14);
                    if ((tX - widthScaled > 12.0) || (tY - heightScaled > 12.0)) {
                        widthScaled = TypeChecker.roundTo(tX, 14);
                        heightScaled = TypeChecker.roundTo(tY, 14);
                    }

                    // Half the difference centres the crop. The subtraction and division are on
                    // ints, so tX 100 with width 95 gives dX = 5/2 = 2.
                    float dX = (TypeChecker.roundTo(MathUtil.toDouble(ptsT[0].getX()), 14) - widthScaled) / 2;
                    float dY = (TypeChecker.roundTo(MathUtil.toDouble(ptsT[0].getY()), 14) - heightScaled) / 2;
                    // Fraction of the full size lost to the crop; for example, (100 - 95) / 100 =
                    // 0.05.
                    float kX = (ptsT[0].getX() - widthScaled) / ptsT[0].getX();
                    float kY = (ptsT[0].getY() - heightScaled) / ptsT[0].getY();

                    Bitmap2 result = new Bitmap2(widthScaled, heightScaled);
                    try {
                        ImageWrapper gres = ImageWrapper.create(result);
                        try {
                            MemoryStream stream = new MemoryStream();
                            try {
                                gres.setSmoothing(5);
                                gres.setCompositing(3);
                                Matrix mat = gres.getTransform();
                                PointF2[] pt = new PointF2[]{shapeRect.getLocation()};
                                mat2.transformPoints(pt);

                                // Shifts the page so that the shape's corner, moved by the 4/3
                                // scale and inset by dX and dY, lands at the raster origin.
                                mat.translate(-pt[0].getX() - dX, -pt[0].getY() - dY);
                                gres.setTransform(mat);
                                gres.drawImage(size, 0, 0);
                                // Encoded with quality 100.
                                ImageSaver.save(result, stream, 100);
                                Image2 temp = new Image2(stream.toArray());
                                // Only a shape transform that is not the identity is folded into
                                // the image matrix.
                                if (shape.getTransform() != null && !shape.getTransform().isIdentity()) {
                                    Matrix shapeTransform = MatrixConverter.toNativeMatrix(shape.getTransform());
                                    shapeTransform.reset();
                                    temp.getMatrix().multiply(MatrixConverter.toMatrix(shapeTransform));
                                }

                                // Places the image at the shape's bounds and scales it by 0.75
                                // times (1 + k), which stretches the crop back. For example, 95 x
                                // 0.75 x 1.05 ≈ 74.8, close to the 75 the full 100 would give.
                                temp.getMatrix().translate(shapeRect.getX(), shapeRect.getY());
                                Matrix transform2 = new Matrix();
                                transform2.scale(kX * 0.75f + 0.75f, 0.75f + 0.75f * kY);
                                temp.getMatrix().multiply(MatrixConverter.toMatrix(transform2));
                                shape.setBrush(temp);
                            } finally {
                                stream.dispose();
                            }
                        } finally {
                            if (gres != null)
                                gres.dispose();
                        }
                    } finally {
                        result.dispose();
                    }
                }
            } finally {
                if (g != null)
                    g.dispose();
            }
        } finally {
            size.dispose();
        }
    }

    // Replaces the geometry by an image of the page area it covers; returns it unchanged when that area is too small.
    public final PathGeometry applyTransform(PathGeometry geom) {
        // Marks the stop point: visitFloat draws this geometry and then sets suppressed.
        currentItem = geom;
        Node2 parent = geom;
        while (parent.getParent() != null)
            parent = parent.getParent();
        GroupNode root = TypeChecker.tryCastTo(parent, GroupNode.class);
        AffineMatrix am = new AffineMatrix();
        // If there is no Segment parent with a matrix, a new AffineMatrix is used.
        Segment child = TypeChecker.tryCastTo(geom.getParent(), Segment.class);
        if (child != null && child.getMatrix() != null)
            am = child.getMatrix();

        // Only the linear part of the parent matrix is kept and translation is dropped, so
        // identity here means no rotation, scale or shear.
        Matrix transform = new Matrix(am.getM00(), am.getM10(), am.getM01(), am.getM11(), 0.0f, 0.0f);
        RectangleF bounds = geom.getRect().toRectangle();
        if (transform.isIdentity()) {
            (am.isIdentity() ? geom.getRect() : am.transformRect(geom.getRect().toRectangle())).setRectangle(bounds);
        }

        // Page bounds come from the root's rounded size: height gives the first value and width
        // the second.
        float width = TypeChecker.roundTo(Float.valueOf(root.getHeight()), 13);
        float height = TypeChecker.roundTo(Float.valueOf(root.getWidth()), 13);
        RectangleF pageBounds = new RectangleF(0.0f, 0.0f, width, height);

        // Clipping to the page keeps the crop inside the bitmap. If less than half a unit remains
        // on either side, the geometry is returned unchanged.
        bounds.intersectWith(pageBounds.toRectangle());
        if (bounds.getWidth() < 0.5f || bounds.getHeight() < 0.5f)
            return geom;

        // The page is rendered at 5 times resolution, and the region is cut out at that scale too.
        Bitmap2 size = new Bitmap2(TypeChecker.roundTo(Float.valueOf(root.getHeight() * 5.0f), 13),
                TypeChecker.roundTo(Float.valueOf(root.getWidth() * 5.0f), 13));
        try {
            ImageWrapper g = ImageWrapper.create(size);
            try {
                g.setPixelOffset(3);
                g.setCompositing(2);
                g.setBackground(ArgbColor.getDefault().toValue());
                // Maps page units onto the 5x bitmap; for example, a page width of 200 over a
                // rounded 200 gives 5.
                g.setTransform(new Matrix(pageBounds.getWidth() / root.getRoundedHeight() * 5.0f, 0.0f, 0.0f, pageBounds.getHeight() / root.getRoundedWidth() * 5.0f, 0.0f, 0.0f));
                // Draws the page up to and including geom.
                render(root, g);

                // For example, bounds (10, 20, 30, 40) become (50, 100, 150, 200) in bitmap
                // pixels.
                RectangleF newBounds = new RectangleF(bounds.getX() * (float) 5.0, bounds.getY() * (float) 5.0, bounds.getWidth() * (float) 5.0, bounds.getHeight() * (float) 5.0);
                Bitmap2 temp;
                if (transform.isIdentity()) {
                    // With no linear transform, the region is copied pixel for pixel.
                    temp = size.copyRegionTo(newBounds.toRectangle(), size.getPixelFormat());
                } else {
                    // Otherwise the region is redrawn into a bitmap of its own size.
                    temp = new Bitmap2(TypeChecker.roundTo(Double.valueOf(MathUtil.toDouble(newBounds.getWidth())), 14),
                            TypeChecker.roundTo(Double.valueOf(MathUtil.toDouble(newBounds.getHeight())), 14));
                    ImageWrapper tg = ImageWrapper.create(temp);
                    try {
                        tg.setCompositing(2);
                        tg.setInterpolation(4);
                        Matrix mat = new Matrix();
                        // Rotate around the center of the region, then move the region to the origin.
                        mat.translatePrepend(newBounds.getX() + newBounds.getWidth() / 2.0f, newBounds.getY() + newBounds.getHeight() / 2.0f, 0);
                        mat.multiplyPrepend(transform, 0);
                        mat.translatePrepend(-(newBounds.getX() + newBounds.getWidth() / 2.0f), -(newBounds.getY() + newBounds.getHeight() / 2.0f), 0);
                        mat.reset();
                        // Moves the region's top-left corner to the origin of the new bitmap.
                        mat.translatePrepend(-newBounds.getX(), -newBounds.getY(), 1);
                        tg.setTransform(mat);
                        tg.drawImageAt(size, new PointF2(0.0f, 0.0f));
                    } finally {
                        if (tg != null)
                            tg.dispose();
                    }
                }

                MemoryStream stream = new MemoryStream();
                try {
                    ImageSaver.save(temp, stream, 100);
                    // Disposed right after encoding; from here on only the bytes are used.
                    temp.dispose();
                    stream.seek(0L, 0);
                    // The result keeps the original origin, fill and bounds and is sized by the
                    // clipped bounds in page units, while its image is 5 times larger; for
                    // example, a 30 x 40 region carries a 150 x 200 image.
                    PathGeometry result = new PathGeometry(geom.getOrigin(), bounds.getSize(), stream.toArray(), null, geom.getFill());
                    result.setBounds(geom.getBounds());
                    return result;
                } finally {
                    stream.dispose();
                }
            } finally {
                if (g != null)
                    g.dispose();
            }
        } finally {
            size.dispose();
        }
    }

    /**
     * Draws the geometry before testing it, so currentItem is part of the page and only later
     * nodes are skipped.
     */
    @Override
    public void visitFloat(PathGeometry geom) {
        if (suppressed)
            return;
        super.visitFloat(geom);
        if (geom == currentItem)
            suppressed = true;
    }

    /**
     * On reaching lastItem this sets suppressed but still passes the shape to the base class. It
     * sets replaced for every shape it handles, so the next visitDouble call runs once.
     */
    @Override
    public void beforeDouble(TextShape shape) {
        if (suppressed)
            return;
        if (shape == lastItem)
            suppressed = true;
        replaced = true;
        super.beforeDouble(shape);
    }

    /**
     * Runs while not suppressed, or once after beforeDouble set replaced. Clearing replaced means
     * later calls are skipped once suppressed is set.
     */
    @Override
    public void visitDouble(TextShape shape) {
        if (suppressed && !replaced)
            return;
        replaced = false;
        super.visitDouble(shape);
    }

    /**
     * This and each override below forward to the base class only while suppressed is false.
     */
    @Override
    public void visitGoto(TextLabel label) {
        if (suppressed)
            return;
        super.visitGoto(label);
    }

    @Override
    public void visitWhile(GroupNode group) {
        if (suppressed)
            return;
        super.visitWhile(group);
    }

    @Override
    public void afterWhile(GroupNode group) {
        if (suppressed)
            return;
        super.afterWhile(group);
    }

    @Override
    public void visitNew(CurveNode curve) {
        if (suppressed)
            return;
        super.visitNew(curve);
    }

    @Override
    public void visitBreak(TextLine line) {
        if (suppressed)
            return;
        super.visitBreak(line);
    }

    @Override
    public void visitImport(SegmentPath path) {
        if (suppressed)
            return;
        super.visitImport(path);
    }

    @Override
    public void afterImport(SegmentPath path) {
        if (suppressed)
            return;
        super.afterImport(path);
    }

    @Override
    public void visitChar(Segment segment) {
        if (suppressed)
            return;
        super.visitChar(segment);
    }

    @Override
    public void afterChar(Segment value) {
        if (suppressed)
            return;
        super.afterChar(value);
    }

    @Override
    public void visitThrow(LabelNode label) {
        if (suppressed)
            return;
        super.visitThrow(label);
    }

    @Override
    public void visitThrows(FormattedText text) {
        if (suppressed)
            return;
        super.visitThrows(text);
    }

    @Override
    public void visitElse(TextRun run) {
        if (suppressed)
            return;
        super.visitElse(run);
    }

    @Override
    public void visitTry(NamedNode node) {
        if (suppressed)
            return;
        super.visitTry(node);
    }

    @Override
    public void visitNative(PointPath path) {
        if (suppressed)
            return;
        super.visitNative(path);
    }

    /**
     * Null shapes, shapes without a brush and brushes rejected by needsRender are left alone.
     */
    public final void render(TextShape shape) {
        if (shape == null)
            return;
        if (shape.getBrush() == null || !needsRender(shape.getBrush()))
            return;

        // needsRender passes only types 0 and 2, so exactly one branch runs.
        if (shape.getBrush().getType() == 0)
            renderBitmap(shape);
        else if (shape.getBrush().getType() == 2)
            renderDirect(shape);
    }
}
