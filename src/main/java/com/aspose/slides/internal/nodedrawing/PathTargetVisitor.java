package com.aspose.slides.internal.nodedrawing;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Builds a LineGeometry for the current TextShape from its point, curve and segment-path children.
 * The target is null until beforeDouble, and setTarget may replace it.
 */
public class PathTargetVisitor extends NodeVisitor
{
	private LineGeometry target;

	@Override
	public void visitNative(PointPath path)
	{
		boolean flag = false;
		List list = path.getPoints();
		PointF2[] points = (PointF2[])list.toArray(new PointF2[0]);
		// Null or single-point lists are passed on unchanged. A polyline whose points all lie on
		// its first point would draw nothing, so its last point is moved half a unit to the right.
		// Example: (3,4), (3,4) becomes (3,4), (3.5,4).
		if ((points != null) && (points.length > 1))
		{
			PointF2 first = points[0].toPointF();
			// The last point is shifted only when every other point is the same as the first one
			flag = true;
			for (int i = 1; i < points.length; i++)
			{
				if (!PointF2.isSamePoint(first, points[i]))
				{
					flag = false;
					break;
				}
			}
			if (flag)
			{
				points[(points.length - 1)] = new PointF2(first.getX() + 0.5F, first.getY());
			}
		}
		// The points continue the current figure after its earlier segments.
		this.target.addLines(points);
	}

	@Override
	public void visitImport(SegmentPath path)
	{
		// Each segment path is a figure of its own; the figures before it stay.
		this.target.startFigure();
	}

	@Override
	public void visitNew(CurveNode node)
	{
		// If all four control points match at two decimals, the curve is added as a straight line
		// from start to end. Example: x values 1.001 and 1.004 both round to 1.00.
		if ((MathUtil.round(node.getCurve().getStart().getX(), 2) == MathUtil.round(node.getCurve().getControl1().getX(), 2)) && (MathUtil.round(node.getCurve().getStart().getY(), 2) == MathUtil.round(node.getCurve().getControl1().getY(), 2)) && (MathUtil.round(node.getCurve().getControl1().getX(), 2) == MathUtil.round(node.getCurve().getControl2().getX(), 2)) && (MathUtil.round(node.getCurve().getControl1().getY(), 2) == MathUtil.round(node.getCurve().getControl2().getY(), 2)) && (MathUtil.round(node.getCurve().getControl2().getX(), 2) == MathUtil.round(node.getCurve().getEnd().getX(), 2)) && (MathUtil.round(node.getCurve().getControl2().getY(), 2) == MathUtil.round(node.getCurve().getEnd().getY(), 2)))
		{
			this.target.addLine(node.getCurve().getStart().toPointF(), node.getCurve().getEnd().toPointF());
			return;
		}
		this.target.addCurve(node.getCurve().getStart().toPointF(), node.getCurve().getControl1().toPointF(), node.getCurve().getControl2().toPointF(), node.getCurve().getEnd().toPointF());
	}

	/** Builds the target for the shape by visiting it and its children; getTarget then holds it. */
	public final void initialize(TextShape shape)
	{
		visit(shape);
	}

	/** The same as initialize: the target becomes the geometry of this shape. */
	public final void setShape(TextShape shape)
	{
		initialize(shape);
	}

	protected final void setTarget(LineGeometry value)
	{
		this.target = value;
	}

	public final LineGeometry getTarget()
	{
		return this.target;
	}

	@Override
	public void beforeDouble(TextShape text)
	{
		this.target = new LineGeometry(text.getIndex());
	}

	@Override
	public void afterImport(SegmentPath path)
	{
		// Only closed paths are closed; open ones stay open.
		if (path.isClosed())
		{
			this.target.close();
		}
	}
}
