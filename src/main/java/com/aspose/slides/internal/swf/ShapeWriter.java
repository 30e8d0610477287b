/*
 * Walks a TextShape's path tree as a NodeVisitor and turns segments, point runs and curves into
 * operators on a PathOperatorWriter, using rounded integer coordinates. Lines and rectangles are
 * given relative to the writer's current position, and moves are absolute. visitSegmentPath marks
 * the start of a figure and records whether it is closed. visitPointPath and visitCurve then
 * either draw directly or, when the owning shape's pen has a dash style, sample the geometry into
 * a point list. leaveSegmentPath closes the figure and turns the collected samples into
 * alternating dash strokes.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.geometry.Triangle;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.units.Conversions;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Writes information Shape.
 * 
 * @see NodeVisitor
 * 
 */
public class ShapeWriter extends NodeVisitor
{
	private final PathOperatorWriter pathWriter;
	/**
	 * Holds the samples of dashed geometry. addCurveSegments fills it and leaveSegmentPath empties
	 * it.
	 */
	private List<PointF2> points;
	private boolean closed;
	/**
	 * dashArray and penWidth come from the most recent dashed pen, and leaveSegmentPath reads them
	 * to size the dashes.
	 */
	private float[] dashArray;
	private double penWidth;
    /**
     * Set when a segment path starts, so the figure's first point or curve start emits a moveTo
     * instead of a line.
     */
    private boolean moveToPending;
    /**
     * The start point of the current figure; closeFigure draws back to it.
     */
    private PointF2 currentPoint = PointF2.EMPTY.copy();

	public ShapeWriter(PageContentWriter writer)
	{
		this(new PathOperatorWriter(writer));
	}
	
	public ShapeWriter(PathOperatorWriter pathWriter)
	{
		this.points = new List<PointF2>();
		this.pathWriter = pathWriter;
	}

	// point of a cubic Bezier curve at parameter t
	private PointF2 bezierPoint(PointF2[] bezierPoint, float t)
	{
		// These are the Bernstein weights, which sum to 1, so t = 0 returns point 0 and t = 1
		// returns point 3.
		float t1 = 1 - t;

		float c0 = t1 * t1 * t1;
		float c1 = t1 * t1 * 3 * t;
		float c2 = t1 * t * 3 * t;
		float c3 = t * t * t;

		float x = bezierPoint[0].getX() * c0 + bezierPoint[1].getX() * c1 + bezierPoint[2].getX() * c2 +
			bezierPoint[3].getX() * c3;
		float y = bezierPoint[0].getY() * c0 + bezierPoint[1].getY() * c1 + bezierPoint[2].getY() * c2 + 
			bezierPoint[3].getY() * c3;

		return new PointF2(x, y);
	}

	private void closeFigure()
	{
		// Draws a relative line from the current position back to the figure start; e.g. a current
		// position of (30, 40) and a start of (10, 10) give (-20, -30).
		pathWriter.lineTo(Conversions.toInt(currentPoint.getX()) -
			pathWriter.getCurrentX(), Conversions.toInt(currentPoint.getY()) -
			pathWriter.getCurrentY());
	}

	private void moveToPoint(PointF2 point)
	{
		pathWriter.moveTo(Conversions.toInt(point.getX()) , Conversions.toInt(point.getY()));
	}

	private void addRectangleBetween(PointF2 greaterPoint, PointF2 lowerPoint)
	{
		// The position is made relative to the current position, while the width and height are
		// the rounded differences between the two points. For example, current (0, 0), B (10, 5)
		// and C (30, 25) give the rectangle (10, 5, 20, 20).
		int x = Conversions.toInt(greaterPoint.getX()) -
			pathWriter.getCurrentX();
		int y = Conversions.toInt(greaterPoint.getY()) -
			pathWriter.getCurrentY();
		int width = Conversions.toInt(lowerPoint.getX()) - Conversions.toInt(greaterPoint.getX());
		int height = Conversions.toInt(lowerPoint.getY()) - Conversions.toInt(greaterPoint.getY());
		pathWriter.rectangle(x, y, width, height);
	}

	private void addCurveSegments(PointF2[] cpoints)
	{
		List<PointF2> procesed_point = new List<PointF2>();
		// The first pass takes 41 samples at steps of 1/40 and adds their chord lengths to
		// estimate the curve length.
		float k = 1f / 40;
		float i = 0f;
		for (int j = 0; j <= 40; j++)
		{
			PointF2 p = bezierPoint(cpoints, i);
			procesed_point.addItem(p.copy());
			i = i + k;
		}

		double dist = 0;
		for (int j = 0; j < procesed_point.size() - 1; j++)
		{
			dist = dist + MathUtil.sqrt(MathUtil.pow(procesed_point.
																	get_Item(j + 1).getX() -
				procesed_point.get_Item(j).getX(), 2) +
				MathUtil.pow(procesed_point.
										   get_Item(j + 1).getY() -
					procesed_point.get_Item(j).getY(), 2));
		}
		// the sample count grows with the approximate curve length
		int nks_x = Operators.castToInt32(dist + 1, 14) * 3;
		float nk_x3 = 1f / nks_x;

		// The second pass resamples with nks_x + 1 points; e.g. a length of 10.0 gives 11 * 3 = 33
		// steps and 34 points.
		procesed_point.clear();
		i = 0;
		for (int j = 0; j <= nks_x; j++)
		{
			PointF2 p = bezierPoint(cpoints, i);
			procesed_point.addItem(p.copy());
			i = i + nk_x3;
		}

		// Samples are appended rather than replaced, so every segment of a path accumulates until
		// leaveSegmentPath consumes them.
		points.addRange(ArrayUtil.asEnumerable(procesed_point.toArray(new PointF2[0])));
	}

	private void lineToPoint(PointF2 point)
	{
		int x = Conversions.toInt(point.getX()) -
			pathWriter.getCurrentX();
		int y = Conversions.toInt(point.getY()) -
			pathWriter.getCurrentY();
		// Steps that round to no movement are skipped, so repeated points emit nothing.
		if (x == 0 && y == 0)
		{
			return;
		}
		pathWriter.lineTo(x, y);
	}

	@Override
	public void visitSegmentPath(SegmentPath segmentPath)
	{
        // Every segment path starts a new figure and sets the closed flag that visitPointPath
        // checks.
        moveToPending = true;

		if (segmentPath.isClosed())
		{
			closed = true;
		}
		else
		{
			closed = false;
		}
	}

	@Override
	public void visitPointPath(PointPath pointPath)
	{
		int count;
		if ((count = pointPath.getPoints().size()) > 0)
		{
			// The pen comes from the grandparent node cast to TextShape. A missing pen counts as
			// dash style 0, which gives solid output.
			Pen pen = ((TextShape) pointPath.getParent().getParent()).getPen();
			int dashStyle = pen == null ? 0 : ((TextShape) pointPath.getParent().getParent()).getPen()
				.getDashStyle();
			// Sampling for dashes happens only on open paths; a closed path with a dashed pen
			// takes the solid branch below.
			if (dashStyle != 0 && !closed)
			{
				penWidth = ((TextShape) pointPath.getParent().getParent()).getPen().getThickness();
				dashArray = ((TextShape) pointPath.getParent().getParent()).getPen().getDashArray();

				for (int i = 0; i < pointPath.getPoints().size() - 1; i++)
				{
					// Each straight edge becomes a cubic whose control points equal its end
					// points, so addCurveSegments can sample it like a curve.
					PointF2[] cPointF2 = new PointF2[4];
					cPointF2[0] = pointPath.getPoints().get_Item(i);
					cPointF2[1] = pointPath.getPoints().get_Item(i);

					cPointF2[2] = pointPath.getPoints().get_Item(i + 1);
					cPointF2[3] = pointPath.getPoints().get_Item(i + 1);
					addCurveSegments(cPointF2);
				}
			}
			else
			{
                // start the figure at the first point of the path
                if (moveToPending)
                {
                    pointPath.getPoints().get_Item(0).copyTo(currentPoint);
                    moveToPoint(currentPoint.copy());
                    moveToPending = false;
                }

                for (int i = 0; i < pointPath.getPoints().size(); i++)
                {
                    lineToPoint(pointPath.getPoints().get_Item(i).copy().copy());
                }
            }
		}
	}

	@Override
	public void visitCurve(CurveNode curve)
	{
		Pen pen = ((TextShape) curve.getParent().getParent()).getPen();
		int dashStyle = pen == null ? 0 : ((TextShape) curve.getParent().getParent()).getPen()
			.getDashStyle();
		// Unlike visitPointPath, a curve is sampled for dashes whether or not its path is closed.
		if (dashStyle != 0)
		{
			penWidth = ((TextShape) curve.getParent().getParent()).getPen().getThickness();
			dashArray = ((TextShape) curve.getParent().getParent()).getPen().getDashArray();

			addCurveSegments(new PointF2[] {curve.getBezier().getStart(), curve.
																			 getBezier().getControl1(), curve.getBezier().
																								  getControl2(), curve
																												.getBezier()
																												.
																												getEnd()});
		}
		else
		{
            // Only the first element of a figure moves the pen; later curves join the previous end
            // to their start point with a line.
            if (moveToPending) {
                curve.getBezier().getStart().copyTo(currentPoint);
                moveToPoint(currentPoint.copy());
                moveToPending = false;
            } else {
                lineToPoint(curve.getBezier().getStart().copy());
            }

            // The undashed curve is written as one curved edge per triangle of its split: the
            // middle vertex is the control point and the last vertex the anchor.
            for (Triangle tr : curve.getBezier().splitIntoTriangles())
			{
				addRectangleBetween(tr.getVertexB().copy(), tr.getVertexC().copy());
			}
		}
	}

	public final void visitTextShape(TextShape textShape)
	{
		// Starts the traversal through the inherited visit method, which leads to the callbacks in
		// this class.
		this.visit(textShape);
	}
	
	@Override
	public void leaveSegmentPath(SegmentPath segmentPath)
	{
		// A closed figure is closed first, back to the start point recorded at the last figure
		// start, before any dash samples are drawn.
		if (segmentPath.isClosed())
		{
			closeFigure();
		}
		if (points.size() > 0)
		{
			// Each dash length is a dash-array entry scaled by the pen width; e.g. entries {3, 1}
			// at width 2 give lengths 6 and 2.
			float[] removeDashArray = new float[dashArray.length];
			for (int i = 0; i < dashArray.length; i++)
			{
				removeDashArray[i] = dashArray[i] * (float) penWidth;
			}
			
			// drop the points that lie closer than the current dash length
			for (int i = 0; i < points.size() - 1; i++)
			{
				// The dash length cycles with the index of the kept point. Later points closer
				// than that length to point i are removed, and comparing squared distances avoids
				// a square root.
				double currentDash = removeDashArray[i % removeDashArray.length];
				int k = i + 1;
				double dist2 = 0;

				while (k < points.size())
				{
					dist2 = MathUtil.pow(points.get_Item(k).getX() - points.get_Item(i).getX(), 2) +
							MathUtil.pow(points.get_Item(k).getY() -
							points.get_Item(i).getY(), 2);
					if (dist2 < currentDash*currentDash)
						points.removeAt(k);
					else
						break;
				}
			}

			// The kept points are paired: each even index starts a stroke that ends at the next
			// point, which leaves every other gap blank.
			for (int i = 0; i < points.size() - 1; i++)
			{
				if (i % 2 == 0)
				{
					moveToPoint(points.get_Item(i).copy());
					lineToPoint(points.get_Item(i + 1).copy());
				}
			}
			points.clear();
		}
	}

	/** Writes the outline records of a shape; same as visitTextShape. */
	public final void writeShape(TextShape textShape)
	{
		visitTextShape(textShape);
	}

	/** Same as writeShape. */
	public final void write(TextShape textShape)
	{
		visitTextShape(textShape);
	}
}
