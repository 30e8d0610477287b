package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.ms.System.StringUtil;

import com.aspose.slides.internal.convert.NumberFormatter;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Locates named PDF destination.
 */
public class Destination {
    //region Fields

    private PointF2 point = PointF2.EMPTY.copy();
    private final String name;
    //endregion

    //region Methods

    /**
     * Initializes a new instance of the <see cref="Destination" /> class.
     *
     * @param name The name.
     * @param newPoint The point.
     */
    public Destination(String name, PointF2 newPoint) {
        this.name = name;
        newPoint.set(this.point);
    }

    /** A destination on the page with this object id, named by its reference (e.g. "12 0 R"). */
    public Destination(int pageObjectId, PointF2 newPoint) {
        this(StringUtil.format("{0} 0 R", NumberFormatter.toIntString(pageObjectId)), newPoint);
    }

    /**
     * Writes the destination to provided document writer.
     *
     * @param quad The writer.
     */
    public final void writeTo(PdfStreamWriter quad) {
        // Coordinates are rounded with precision 13 before formatting, so floating-point noise
        // does not reach the output.
        String x = NumberFormatter.toIntString(TypeChecker.roundToPrecision(this.point.getX(), 13));
        String y = NumberFormatter.toIntString(TypeChecker.roundToPrecision(this.point.getY(), 13));
        // The array form is name, /XYZ, left, top and zoom; a zoom of 0 keeps the viewer's current
        // zoom.
        quad.writeFormattedQuad("[{0} /XYZ {1} {2} 0]", this.name, x, y);
    }

    //endregion
}
