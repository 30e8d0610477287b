/*
 * Turns a text shape's outline into a path string of M (move), L (line), C (cubic curve) and Z
 * (close) commands, with each point written as "x,y ". toSignature is the entry point: it makes a
 * fresh builder, adds an "F 1 " prefix when the shape index is 1, and walks the shape. Each
 * segment visit sets a figure-start flag, so the first point written after it becomes a move.
 * afterImport closes the segment with Z when it is marked closed.
 */
package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.convert.NumberFormatter;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.ArrayUtils;

public class TypeSignatureWriter extends NodeVisitor
{
    private void writeMoveTo(PointF2 pt)
    {
        builder.append("M");
        writePoint(pt.copy());
    }

    private TextBuilder builder;
    private void writeCurveTo(PointF2[] path)
    {
        builder.append("C");
        for (int i = 0; i < path.length; i++)
        {
            writePoint(path[i].copy());
        }
    }
    private boolean isFigureStart;
    private void writePoint(PointF2 pt)
    {
        builder.append(NumberFormatter.toFloatString(pt.getX()));
        builder.append(",");
        builder.append(NumberFormatter.toFloatString(pt.getY()));
        builder.append(" ");
    }

    private void writeLineTo(PointF2 pp)
    {
        builder.append("L");
        writePoint(pp.copy());
    }

    @Override
    public void visitImport(SegmentPath segment)
    {
        isFigureStart = true;
    }

    /**
     * An empty point list writes nothing and leaves the figure-start flag set. Otherwise the first
     * point of a new figure becomes M, and every remaining point becomes L.
     */
    @Override
    public void visitNative(PointPath pp)
    {
        int start = 0;
        if (pp.getPoints().size() <= 0)
        {
            return;
        }

        if (isFigureStart)
        {
            writeMoveTo(pp.getPoints().get_Item(0).copy());
            isFigureStart = false;
            start = 1;
        }

        for (int i = start; i < pp.getPoints().size(); i++)
        {
            writeLineTo(pp.getPoints().get_Item(i).copy().copy());
        }
    }

    /**
     * When a curve does not open a figure, an L to its start point joins it to the previous
     * position. The C command then lists control point 1, control point 2 and the end point, in
     * that order.
     */
    @Override
    public void visitNew(CurveNode bz)
    {
        if (isFigureStart)
        {
            writeMoveTo(bz.getCurve().getStartPoint().copy());
            isFigureStart = false;
        }
        else
        {
            writeLineTo(bz.getCurve().getStartPoint().copy());
        }

        PointF2[] path = (PointF2[]) ArrayUtils.unbox(ArrayUtils.createInstance(TypeUtils.getType(PointF2.class), 3));
        bz.getCurve().getControlPoint1().copyTo(path[0]);
        bz.getCurve().getControlPoint2().copyTo(path[1]);
        bz.getCurve().getEndPoint().copyTo(path[2]);
        writeCurveTo(path);
    }

    /// 
    /// Encodes the specified shape.
    ///     
    public final String toSignature(TextShape shape)
    {
        // A new builder per call keeps each signature separate. The visit methods write into this
        // builder, so they rely on this call having run first.
        builder = new TextBuilder();
        if (shape.getIndex() == 1)
        {
            builder.append("F 1 ");
        }

        visit(shape);
        return builder.toString();
    }


    @Override
    public void afterImport(SegmentPath segment)
    {
        if (segment.isClosed())
        {
            builder.append("Z");
        }
    }
}
