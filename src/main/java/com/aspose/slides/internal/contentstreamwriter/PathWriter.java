/*
 * Turns path nodes from a NodeVisitor walk into PDF path operators. Each figure begins with m,
 * straight points become l, curves become c, and a closed figure ends with h. pendingMove carries
 * state across callbacks: it is set when a figure begins and cleared by the figure's first written
 * point. The callbacks must therefore arrive in order: visitImport, then the point runs and
 * curves, then afterImport.
 */
package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.PdfStreamWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.SystemArray;

public class PathWriter extends NodeVisitor
{
	private final ContentWriter writer;
	/**
	 * True from the start of a figure until its first point is written as m.
	 */
	private boolean pendingMove;

	public PathWriter(ContentWriter writer)
	{
		this.writer = writer;
	}

	private void writeMoveTo(PointF2 point)
	{
		// Writes the point followed by m, which starts a new subpath there.
		writer.writePoint(point.getPoint());
		writer.writeText(" m ");
	}

	private void writeCurveTo(PointF2[] points)
	{
		// Writes the three points space-separated and then c, drawing from the current point.
		for (int i = 0; i < points.length; i++)
		{
			writer.writePoint(points[i].getPoint());
			if (i < points.length - 1)
			{
				writer.writeText(" ");
			}
		}
		writer.writeText(" c ");
	}

	private void writeLineTo(PointF2 point)
	{
		// Writes x, y and l, a straight segment from the current point.
		String x = PdfStreamWriter.formatFloat(point.getX() / 1);
		String y = PdfStreamWriter.formatFloat(point.getY() / 1);
		writer.writeToken(x);
		writer.writeToken(y);
		writer.writeText("l ");

		int count = 1;
		while (true)
		{
			float value = count;
			if (!(value > 32767f))
			{
				break;
			}
			count = TypeChecker.castToInt(value / 32767f, 13) + 1;
		}

		for (int i = 1; i < count; i++)
		{
			writer.writeToken(x);
			writer.writeToken(y);
			writer.writeText("l ");
		}
	}

	// reached through NodeVisitor.visitImport
	public void beginFigure(SegmentPath path)
	{
		pendingMove = true;
	}

	/**
	 * While a move is pending, point 0 becomes m. Every other point, including point 0 of later
	 * runs, becomes l.
	 */
	// reached through NodeVisitor.visitNative
	public void visitPoints(PointPath path)
	{
		// An empty run writes nothing and leaves any pending move for the next run or curve.
		if (path.getPoints().size() <= 0)
			return;

		for (int i = 0; i < path.getPoints().size(); i++)
		{
			if (pendingMove)
			{
				writeMoveTo(path.getPoints().get_Item(0).getPoint());
				pendingMove = false;
			}
			else
			{
				writeLineTo(path.getPoints().get_Item(i).getPoint());
			}
		}
	}

	// reached through NodeVisitor.visitNew
	public void visitCurve(CurveNode node)
	{
		if (pendingMove)
		{
			writeMoveTo(node.getCurve().getStartPoint().getPoint());
			pendingMove = false;
		}
		else
		{
			// With no pending move, a line joins the current point to the curve's start, because c
			// always draws from the current point.
			writeLineTo(node.getCurve().getStartPoint().getPoint());
		}

		PointF2[] points = (PointF2[])SystemArray.toJava(SystemArray.createInstance(TypeChecker.typeOf(PointF2.class), 3));
		node.getCurve().getControl1().copyTo(points[0]);
		node.getCurve().getControl2().copyTo(points[1]);
		node.getCurve().getEndPoint().copyTo(points[2]);
		writeCurveTo(points);
	}

	// reached through NodeVisitor.afterImport
	public void endFigure(SegmentPath path)
	{
		// Only a figure that wrote at least one point and is closed gets h; a figure with no
		// points writes nothing.
		if (!pendingMove && path.isClosed())
		{
			writer.writeToken("h");
		}
	}

	@Override
	public void visitImport(SegmentPath path)
	{
		beginFigure(path);
	}

	@Override
	public void visitNative(PointPath path)
	{
		visitPoints(path);
	}

	@Override
	public void visitNew(CurveNode node)
	{
		visitCurve(node);
	}

	@Override
	public void afterImport(SegmentPath path)
	{
		endFigure(path);
	}
}
