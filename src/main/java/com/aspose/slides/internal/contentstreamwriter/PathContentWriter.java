package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.pdfwriter.ContentWriter;

/**
 * Writes path construction operators to a page's content as the page writer meets the parts of a
 * path: figure start, point runs, curves and figure end; writePath writes a whole path (e.g. a
 * clip) at once.
 */
public class PathContentWriter extends PathWriter {
    public PathContentWriter(ContentWriter writer) {
        super(writer);
    }

    /** Starts a figure. */
    public final void writeFill(SegmentPath path) {
        beginFigure(path);
    }

    /** A run of straight segments. */
    public final void writeTextPath(PointPath path) {
        visitPoints(path);
    }

    public final void writeCurve(CurveNode node) {
        visitCurve(node);
    }

    /** Ends a figure, closing it when the path says so. */
    public final void writeRectangle(SegmentPath path) {
        endFigure(path);
    }

    /** Writes every figure of the path. */
    public final void writePath(Node2 path) {
        visit(path);
    }
}
