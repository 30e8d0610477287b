/*
 * Converts a GraphicsPath into a TextShape, and reads rectangles from an ImageDataReader into a
 * GraphicsPath.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.checks.GeometryChecks;
import com.aspose.slides.internal.drawing.GraphicsPath;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;

public class PathReader {
    /** An empty path, for readers that have no path to give. */
    private final static LineGeometry voidInstance = new LineGeometry();
    public static TextShape convertPath(GraphicsPath srcPath) {
        TextShape result;
        result = new TextShape();
        LineGeometry gm2d = LineGeometry.fromPath(srcPath);
        // Geometry that fails the validity check leaves the TextShape empty rather than adding a
        // path.
        if (GeometryChecks.isValid(gm2d) == true)

            result.addPath(SegmentPath.fromPoints(gm2d.getPoints(), true));

        return result;
    }

    public static GraphicsPath readPath(ImageDataReader reader) {
        reader.readUInt32();
        reader.readUInt32();
        // Of the four leading 32-bit values, only the third is kept, as the count of rectangles
        // that follow the skipped one.
        long points = reader.readUInt32();
        reader.readUInt32();

        // The leading rectangle is read and skipped
        readRectangle(reader);
        LineGeometry shape = new LineGeometry();
        // The mask reads the count as unsigned, so the loop bound is the full 32-bit value.
        for (int r = 0; r < (0xffffffffL & points); ++r)
            shape.addRectangle(readRectangle(reader).toRectangleF());

        return new GraphicsPath(shape);
    }


        private static RectangleF readRectangle(ImageDataReader reader) {
            // Each rectangle is four single-precision values read in the argument order of
            // RectangleF.create.
            return RectangleF.create(reader.readSingle(), reader.readSingle(), reader.readSingle(), reader.readSingle());
        }

}
