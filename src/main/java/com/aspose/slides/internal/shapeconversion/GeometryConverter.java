/*
 * Translates between the record, graphics and drawing representations used for shapes: pens and
 * brushes from parsed records or fill objects, matrices in both directions, rectangles, and point
 * or byte arrays. convertShape builds a pen and, for brush kinds 1 and 2, hands the pen's canvas
 * to convertFillNode for its brush. convertShapeData dispatches on the record kind and reads flag
 * bits to decide which optional parts (transform, blend segments, positions, origin, wrap) to take
 * from the record. Every member is static and the class keeps no state; an unmatched kind or fill
 * type ends in an exception rather than a default.
 */
package com.aspose.slides.internal.shapeconversion;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.checks.DataChecker;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ColorBlend;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.drawing.ImageBrush;
import com.aspose.slides.internal.drawing.PathSegment;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ColorSource;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.PenRecord;
import com.aspose.slides.internal.graphics.PointEntry;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.records.BitmapRecord;
import com.aspose.slides.internal.records.ColorEntry;
import com.aspose.slides.internal.records.FillRecord;
import com.aspose.slides.internal.records.FloatPairRecord;
import com.aspose.slides.internal.records.GradientRecord;
import com.aspose.slides.internal.records.HatchRecord;
import com.aspose.slides.internal.records.ImageInfo;
import com.aspose.slides.internal.records.ObjectRecord;
import com.aspose.slides.internal.records.PathDataRecord;
import com.aspose.slides.internal.records.PathRecord;
import com.aspose.slides.internal.extrusion.PointRecord;
import com.aspose.slides.internal.records.PolygonRecord;
import com.aspose.slides.internal.records.RecordEntry;
import com.aspose.slides.internal.records.ShapeEntry;
import com.aspose.slides.internal.records.ShapeRecord;
import com.aspose.slides.internal.records.SolidRecord;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.styling.ImageFill;
import com.aspose.slides.internal.styling.LineCapType;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.styling.MatrixRecord;
import com.aspose.slides.internal.styling.PatternFill;
import com.aspose.slides.ms.System.ArrayFactory;
import com.aspose.slides.ms.System.EnumNames;

public class GeometryConverter {
    /**
     * Passes indexes 0 to 4 through unchanged, so the call acts as a range check. Any other index
     * throws ArgumentOutOfRangeException, whose message uses the LineCapType name for that index.
     * convertShape feeds the pen record's line join through it.
     */
    public static int mapIndexToValue(int controlPropertyIndex) {
        int value = 0;
        switch (controlPropertyIndex) {
            case 0: {
                value = 0;
                break;
            }
            case 1: {
                value = 1;
                break;
            }
            case 2: {
                value = 2;
                break;
            }
            case 3: {
                value = 3;
                break;
            }
            case 4: {
                value = 4;
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException(
                        EnumNames.getName(LineCapType.class, controlPropertyIndex), controlPropertyIndex,
                        null);
            }
        }
        return value;
    }

    /**
     * Copies the record's six values to the AffineMatrix constructor in index order 0 to 5.
     * getValues is called once per element, so it must return at least six entries.
     */
    public static AffineMatrix convertMatrix(MatrixRecord gradientMatrix) {
        return new AffineMatrix(gradientMatrix.getValues()[0], gradientMatrix.getValues()[1],
                gradientMatrix.getValues()[2], gradientMatrix.getValues()[3], gradientMatrix.getValues()[4],
                gradientMatrix.getValues()[5]);
    }

    /**
     * The same conversion for a drawing matrix: its elements (m11, m12, m21, m22, dx, dy) are the
     * constructor's six arguments in that order.
     */
    public static AffineMatrix convertMatrix(com.aspose.slides.internal.drawing2d.Matrix matrix) {
        float[] e = matrix.getElements();
        return new AffineMatrix(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    /** The drawing matrix with the elements of matrix (m11, m12, m21, m22, dx, dy). */
    public static com.aspose.slides.internal.drawing2d.Matrix toDrawingMatrix(AffineMatrix matrix) {
        float[] e = matrix.getElements();
        return new com.aspose.slides.internal.drawing2d.Matrix(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    /** A transform that is already an affine matrix: a copy of it. */
    public static AffineMatrix convertMatrix(AffineMatrix matrix) {
        return matrix.deepClone();
    }

    /**
     * Builds a pen from a pen record. Brush kinds 1 and 2 take their brush from the record's
     * canvas through convertFillNode, and any other kind uses the record's brush color as a solid
     * color. Width and the remaining stroke attributes are then copied one by one.
     */
    public static Pen convertShape(PenRecord record) {
        Pen resultForApi;
        if (record.getBrushKind() == 2 || record.getBrushKind() == 1) {
            resultForApi = new Pen(convertFillNode(record.getCanvas()), record.getWidth());
        } else {
            resultForApi = new Pen(Color.fromNative(record.getBrush().toPlatformArgb()), record.getWidth());
        }
        resultForApi.setCompoundArray(record.getCompoundArray());
        resultForApi.setScale(record.getScale());
        resultForApi.setStartCap(record.getStartCap());
        // The line join goes through mapIndexToValue, so a value outside 0 to 4 aborts the whole
        // conversion with an exception.
        resultForApi.setLineJoin(mapIndexToValue(record.getLineJoin()));
        resultForApi.setDashStyle(record.getDashStyle());
        resultForApi.setEndCap(record.getEndCap());
        resultForApi.setDashCap(record.getDashCap());
        resultForApi.setMiterLimit(record.getMiterLimit());
        resultForApi.setAlignment(record.getAlignment());
        // With dash style 0 the record's dash array is not copied, and the pen keeps the dash
        // array it was constructed with.
        if (record.getDashStyle() != 0)
            resultForApi.setDashArray(record.getDashArray());

        return resultForApi;
    }

    /**
     * Builds a brush from a shape record by its kind: 0 solid, 1 hatch, 2 image, 3 path-based
     * color blend, 4 linear gradient. Any other kind falls through to the throw after the switch.
     * Each case casts the payload to the record type its kind implies, so a payload of another
     * type fails with ClassCastException.
     */
    public static Brush convertShapeData(ShapeRecord record) {
        switch (record.getKind()) {
            case 0: {
                SolidRecord solidRecord = (SolidRecord) record.getPayload();
                return new SolidBrush(Color.fromNative(solidRecord.getColor().getColorValue().toPlatformArgb()));
            }
            case 1: {
                HatchRecord hatchRecord = (HatchRecord) record.getPayload();
                return new HatchBrush((int) hatchRecord.getStyle(),
                        Color.fromNative(hatchRecord.getForeColor().getColorValue().toPlatformArgb()),
                        Color.fromNative(hatchRecord.getBackColor().getColorValue().toPlatformArgb()));

            }
            case 2: {
                BitmapRecord bitmapRecord = (BitmapRecord) record.getPayload();
                ImageInfo imageInfo = bitmapRecord.getInfo();

                // flag 0x02: the record carries its own transform, otherwise identity is used
                AffineMatrix transform = new AffineMatrix();
                if ((2L & bitmapRecord.getFlags()) > 0L) {
                    AffineMatrix matrix = GeometryConverter.convertMatrix(imageInfo.getTransform().getValue());
                    transform = matrix;
                }

                // The bitmap's raw bytes and the record's size value are passed to the brush as
                // they are, and the transform chosen above is set afterwards.
                ImageBrush imageBrush = new ImageBrush(imageInfo.getBitmap().getData().getBytes(),
                        (int) bitmapRecord.getSize());
                imageBrush.setTransform(transform);
                return imageBrush;
            }
            case 3: {
                // ind advances in step with i in the positions loop below, so both always index
                // the same entry.
                int ind = 0;
                GradientRecord recordForGradient = (GradientRecord) record.getPayload();
                ObjectRecord fillObject = recordForGradient.getBrush();
                TextShape path;
                PointF2[] points;
                // The blend boundary comes either directly from a path data record or from a
                // polygon record whose points are turned into a closed shape.
                if (TypeChecker.isInstance(fillObject, PathDataRecord.class)) {
                    PathDataRecord t = TypeChecker.cast(fillObject, PathDataRecord.class);
                    path = t.getPathData().getValue();
                } else {
                    PolygonRecord pathRecord = TypeChecker.cast(fillObject, PolygonRecord.class);

                    // An array of getCount slots is made, and each polygon entry's point is
                    // written into the slot with the same index through setPoint. The record must
                    // therefore hold at least getCount entries.
                    points = (PointF2[]) ArrayFactory.asTyped(ArrayFactory
                            .newInstance(TypeChecker.arrayType(PointF2.class), pathRecord.getCount()));
                    for (int i = 0; i < points.length; i++) {
                        pathRecord.getEntries()[i].getPoint().setPoint(points[i]);
                    }
                    path = TextShape.fromPolygon(points, true);
                }

                // The geometry path's point serves both as the second constructor argument and, a
                // few lines down, as the center point.
                ColorBlend gradientBrush = new ColorBlend(path, recordForGradient.getGeometry().getPath().toPoint());
                gradientBrush.setDirection((int) recordForGradient.getDirection());
                gradientBrush.setStartColor(
                        Color.fromNative(recordForGradient.getStartColorEntry().getColorValue().toPlatformArgb()));

                gradientBrush.setCenterPoint(recordForGradient.getGeometry().getPath().toPoint());
                // The color count is read as unsigned, and only a nonzero count replaces the
                // colors. The length of getColors, not the count, then decides how many colors are
                // copied.
                if ((recordForGradient.getColorCount() & 0xFFFFFFFFL) > 0) {
                    ColorEntry[] colorEntries = recordForGradient.getColors();
                    Color[] brushes = new Color[colorEntries.length];
                    for (int i = 0; i < colorEntries.length; i++) {
                        brushes[i] = Color.fromNative(colorEntries[i].getColorValue().toPlatformArgb());
                    }
                    gradientBrush.setColors(brushes);
                }
                // Flag bits of the gradient record select optional parts: 0x02 a transform, 0x04
                // color segments, 0x08 position and factor pairs, and 0x40 an origin point. Each
                // part is read from the payload only when its bit is set, and an unset part leaves
                // that brush property untouched.
                if ((2L & recordForGradient.getFlags()) > 0) {
                    MatrixRecord matrixRecord = recordForGradient.getPayload().getTransform().getValue();
                    AffineMatrix affineMatrix = GeometryConverter.convertMatrix(matrixRecord);
                    gradientBrush.setTransform(affineMatrix);
                }
                if ((recordForGradient.getFlags() & 4L) > 0) {
                    // With bit 0x04 the payload's blend is read as a path record, and one
                    // PathSegment is built per counted entry, pairing point color i with weight i.
                    PathRecord pathRecordForPath = (PathRecord) recordForGradient.getPayload().getBlend();
                    PathSegment[] segments = new PathSegment[(int) pathRecordForPath.getCount()];
                    for (int i = 0; i < (pathRecordForPath.getCount() & 0xFFFFFFFFL); i++) {
                        segments[i] = new PathSegment(Color.fromNative(pathRecordForPath.getPoints()[i].getColorValue().toPlatformArgb()),
                                pathRecordForPath.getWeights()[i]);
                    }
                    gradientBrush.setSegments(segments);
                }
                if ((recordForGradient.getFlags() & 8L) > 0) {
                    // With bit 0x08 the blend is read as a pair record. Both arrays are installed
                    // first and then filled through getPositions and getFactors, so position k and
                    // factor k come from xs[k] and ys[k].
                    FloatPairRecord floatPairRecord = (FloatPairRecord) recordForGradient.getPayload().getBlend();
                    float[] xs = new float[(int) floatPairRecord.getCount()];
                    float[] ys = new float[(int) floatPairRecord.getCount()];
                    gradientBrush.setPositions(xs);
                    gradientBrush.setFactors(ys);
                    for (int i = 0; i < (floatPairRecord.getCount() & 0xFFFFFFFFL); i++, ind++) {
                        gradientBrush.getPositions()[ind] = floatPairRecord.getXs()[ind];
                        gradientBrush.getFactors()[ind] = floatPairRecord.getYs()[ind];
                    }
                }
                if ((recordForGradient.getFlags() & 0x40L) > 0) {
                    PointRecord representerRecord = recordForGradient.getPayload().getOrigin();
                    // Bit 0x40 sets the gradient point from the x and y of the payload's origin.
                    gradientBrush.setGradient(new PointF2(representerRecord.getX(), representerRecord.getY()));
                }

                return gradientBrush;
            }
            case 4: {
                FillRecord fillRecord = (FillRecord) record.getPayload();
                // The gradient runs from the location corner of the geometry path's bounds to the
                // opposite corner. For example, bounds at (10, 20) with width 100 and height 50
                // give a start of (10, 20) and an end of (110, 70).
                RectangleF rect = fillRecord.getGeometry().getPath().getBounds();
                PointF2 pointF = rect.getLocationHolder().toPoint();
                PointF2 pointF2 = new PointF2(pointF.getX() + rect.getWidth(), pointF.getY() + rect.getHeight());

                // The ImageFill is built from the same points and start and end colors only so
                // that its bounds can be passed to applyTransform on the brush below.
                ImageFill img = new ImageFill(pointF.toPoint(), pointF2.toPoint(),
                        fillRecord.getStartBrush().getColorValue().toPlatformArgb(),
                        fillRecord.getEndBrush().getColorValue().toPlatformArgb());
                GradientBrush brush = new GradientBrush(pointF.toPoint(), pointF2.toPoint(),
                        Color.fromNative(fillRecord.getStartBrush().getColorValue().toPlatformArgb()),
                        Color.fromNative(fillRecord.getEndBrush().getColorValue().toPlatformArgb()));
                brush.applyTransform(RectangleF.fromConverter(img.getBounds()));
                // The direction is the record's stroke width value truncated to int. Bit 0x80
                // turns wrapping on, and no branch turns it off.
                brush.setDirection((int) fillRecord.getStrokeWidth());
                if ((fillRecord.getFlags() & 0x80L) > 0L)
                    brush.setWrap(true);

                // Flag bits 0x02, 0x08 and 0x04 of the fill record select a transform, positions
                // with factors, and color segments, all read from its path record.
                if ((fillRecord.getFlags() & 2L) > 0) {
                    MatrixRecord matrixRecord = fillRecord.getPathRecord().getTransform().getValue();
                    AffineMatrix affineMatrix = GeometryConverter.convertMatrix(matrixRecord);
                    brush.setTransform(affineMatrix);
                }
                if ((fillRecord.getFlags() & 8L) > 0) {
                    // only the first present entry is used
                    RecordEntry[] entries = fillRecord.getPathRecord().getSegmentEntries();
                    // When every entry is null, positions and factors stay unset. The entry found
                    // is read as a pair record and copied into fresh arrays sized by its count.
                    for (int i = 0; i < entries.length; i++) {
                        if (entries[i] != null) {
                            FloatPairRecord floatPairRecord = (FloatPairRecord) entries[i];
                            float[] managedArray1 = new float[(int) floatPairRecord.getCount()];
                            float[] managedArray2 = new float[(int) floatPairRecord.getCount()];
                            for (int j = 0; j < (floatPairRecord.getCount() & 0xFFFFFFFFL); j++) {
                                managedArray1[j] = floatPairRecord.getXs()[j];
                                managedArray2[j] = floatPairRecord.getYs()[j];
                            }
                            brush.setPositions(managedArray1);
                            brush.setFactors(managedArray2);
                            break;
                        }
                    }
                }
                if ((fillRecord.getFlags() & 4L) > 0) {
                    RecordEntry[] entries = fillRecord.getPathRecord().getSegmentEntries();
                    // The segments always come from the first entry, read as a path record,
                    // regardless of which entry the 0x08 branch used.
                    PathRecord pathRecordForPath = (PathRecord) entries[0];
                    PathSegment[] segments = new PathSegment[(int) pathRecordForPath.getCount()];
                    for (int i = 0; i < (pathRecordForPath.getCount() & 0xFFFFFFFFL); i++) {
                        segments[i] = new PathSegment(Color.fromNative(pathRecordForPath.getPoints()[i].getColorValue().toPlatformArgb()),
                                pathRecordForPath.getWeights()[i]);
                    }
                    brush.setPathSegments(segments);
                }

                return brush;
            }
        }
        throw new ArgumentOutOfRangeException();
    }


    /**
     * Builds a brush from a fill object by its runtime type: a color source gives a solid brush, a
     * pattern fill a hatch brush, a texture an image brush, and an image fill a gradient brush.
     * Any other type throws NotSupportedException.
     */
    public static Brush convertFillNode(Canvas2 fill) {
        if (TypeChecker.isInstance(fill, ColorSource.class)) {
            ColorSource colorFill = (ColorSource) fill;
            return new SolidBrush(Color.fromNative(colorFill.getColor().toPlatformArgb()));
        } else if (TypeChecker.isInstance(fill, PatternFill.class)) {
            PatternFill patternFill = (PatternFill) fill;
            return new HatchBrush(patternFill.getHatchStyle(), Color.fromNative(patternFill.getForeColor().toPlatformArgb()),
                    Color.fromNative(patternFill.getBackColor().toPlatformArgb()));
        } else if (TypeChecker.isInstance(fill, TextureBrush.class)) {
            TextureBrush imageFill = (TextureBrush) fill;
            ImageSource image = imageFill.getImage();
            ImageBrush img;
            // The stream is disposed in finally, so it is released even when encoding the image or
            // building the brush throws.
            MemoryStream byteStream = new MemoryStream();
            try {
                // The texture image is encoded as PNG into the memory stream, and the stream's
                // bytes become the image brush's data.
                image.save(byteStream, com.aspose.slides.internal.imaging.ImageFormat.getPng());
                // The wrap mode of the texture is passed as the brush's state.
                img = new ImageBrush(byteStream.toArray(), imageFill.getWrapMode());
                img.setTransform(GeometryConverter.convertMatrix(imageFill.getMatrix()));
            } finally {
                byteStream.dispose();
            }
            return img;
        } else if (TypeChecker.isInstance(fill, ImageFill.class)) {
            ImageFill gradientBrush = (ImageFill) fill;
            ArgbColor[] p = gradientBrush.getBrushes();
            // The gradient spans the fill's bounds and uses only the first two colors from
            // getBrushes, so that array needs at least two entries.
            GradientBrush gradient = new GradientBrush(RectangleF.fromConverter(gradientBrush.getBounds()), Color.fromNative(p[0].toPlatformArgb()),
                    Color.fromNative(p[1].toPlatformArgb()));
            return gradient;
        } else {
            throw new NotSupportedException();
        }
    }

    /**
     * Each of x, y, width and height is boxed and passed through TypeChecker.convertFloat with the
     * same argument 13 before the rectangle converter is built. toFinalRectangle goes the other
     * way by copying the four values back.
     */
    public static com.aspose.slides.internal.graphics.RectangleConverter toFloatRectangle(RectangleF rect) {
        return new RectangleConverter((TypeChecker.convertFloat(Float.valueOf(rect.getX()), 13)),
                (TypeChecker.convertFloat(Float.valueOf(rect.getY()), 13)),
                (TypeChecker.convertFloat(Float.valueOf(rect.getWidth()), 13)),
                (TypeChecker.convertFloat(Float.valueOf(rect.getHeight()), 13)));
    }

    public static RectangleF toFinalRectangle(RectangleConverter rect) {
        return new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Hands the elements to the record in the order M00, M10, M01, M11, M02, M12, so each column's
     * two entries stay adjacent.
     */
    public static MatrixRecord toMatrixValue(AffineMatrix matrix) {
        return new MatrixRecord(
                matrix.getM00(), matrix.getM10(), matrix.getM01(), matrix.getM11(),
                matrix.getM02(), matrix.getM12());

    }

    /**
     * For byte-backed geometry, each byte is widened with & 0xFF into the range 0 to 255, so byte
     * -1 becomes 255 and -128 becomes 128. Any other geometry yields an empty array, never null.
     */
    public static int[] toUnsignedBytes(LineGeometry geometry) {
        if (DataChecker.isByteBacked(geometry)) {
            byte[] bytes = geometry.getBytes();
            int[] ls = new int[bytes.length];
            for (int i = 0; i < ls.length; i++) {
                ls[i] = (bytes[i] & 0xFF);
            }
            return ls;
        } else {
            return new int[0];
        }
    }


    /**
     * Allocates one point slot per entry, and each entry's point writes itself into the slot of
     * the same index through setPoint, so the output follows input order.
     */
    public static PointF2[] toPoints(ShapeEntry[] entries)
    {
        PointF2[] tmp = (PointF2[]) ArrayFactory
                .asTyped(ArrayFactory.newInstance(TypeChecker.arrayType(PointF2.class), entries.length));
        for (int i = 0; i<entries.length; i++){
            entries[i].getPoint().setPoint(tmp[i]);
        }
        return tmp;
    }


    /** The integer points as floating points, one per point, in input order. */
    public static PointF2[] toPointArray(com.aspose.slides.internal.drawing.Point[] points)
    {
        PointF2[] result = new PointF2[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = com.aspose.slides.internal.drawing.Point.toPointF(points[i]);
        }
        return result;
    }

    /**
     * Uses the same pattern as toPoints, with PointEntry.pointOf supplying the point that writes
     * into each slot.
     */
    public static PointF2[] toPointArray(PointEntry[] points)
    {
        PointF2[] collectionForCloudRecord;
        collectionForCloudRecord = (PointF2[]) ArrayFactory
                .asTyped(ArrayFactory.newInstance(TypeChecker.arrayType(PointF2.class), points.length));
        for (int i = 0; i<points.length; i++){
            PointEntry.pointOf(points[i]).setPoint(collectionForCloudRecord[i]);
        }
        return collectionForCloudRecord;
    }
}
