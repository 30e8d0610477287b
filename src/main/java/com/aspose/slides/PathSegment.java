/*
 * A path segment record: a kind code plus up to two indices into a shared point list, with -1
 * marking an unused index. buildPath replays segments in order onto a LineGeometry. Between
 * segments it keeps the current point and the last quadratic control point.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PathSegment {
	public final int kind;
	public int firstIndex;
	public int secondIndex;

	public PathSegment(int kind) {
		this.kind = kind;
		this.firstIndex = -1;
		this.secondIndex = -1;
	}

	public PathSegment(int kind, int firstArg) {
		this.kind = kind;
		this.firstIndex = firstArg;
		this.secondIndex = -1;
	}

	public PathSegment(int kind, int firstArg, int secondArg) {
		this.kind = kind;
		this.firstIndex = firstArg;
		this.secondIndex = secondArg;
	}

	/**
	 * Starts from an empty current point and control point. Kind 0 starts a figure. Kinds 1 and 3
	 * add a Bezier from the current point, using the control point and the target twice. Kinds 2,
	 * 5 and 6 add a straight line, and kind 4 closes the figure. Any other kind throws
	 * NotImplementedException.
	 */
	public static LineGeometry buildPath(IGenericEnumerable<PathSegment> segments, IGenericList<PointF2> points) {
		LineGeometry path = new LineGeometry();
		PointF2 current = PointF2.EMPTY.copy();
		PointF2 lastControl = PointF2.EMPTY.copy();

		Iterator iterator = segments.iterator();

		try {
			while(iterator.hasNext()) {
				PathSegment segment = (PathSegment)iterator.next();
				PointF2 control;
				PointF2 endPoint;
				switch(segment.kind) {
				case 0:
					// A move starts a new figure and sets the current point; it adds no geometry.
					path.startFigure();
					endPoint = points.get_Item(segment.firstIndex);
					break;
				case 1: {
					control = points.get_Item(segment.firstIndex).copy();
					PointF2 target = points.get_Item(segment.secondIndex).copy();
					path.addBezier(current.copy(), control.copy(), target.copy(), target.copy());
					target.copyTo(current);
					// Kept so that a following kind-3 segment can reflect it. Line and move
					// segments leave this value unchanged.
					control.copyTo(lastControl);
					continue;
				}
				case 2:
				case 5:
				case 6:
					endPoint = points.get_Item(segment.firstIndex).copy();
					path.addLine(current.copy(), endPoint.copy());
					break;
				case 3: {
					// Reflect the previous control point about the current point
					control = lastControl.copy();
					// The result is 2·current − control. For example, with lastControl (2, 2) and
					// current (4, 3), the control becomes (6, 4). With no earlier quadratic,
					// lastControl is still the empty point.
					control.setX(control.getX() + (current.getX() - control.getX()) * 2.0F);
					control.setY(control.getY() + (current.getY() - control.getY()) * 2.0F);
					PointF2 target = points.get_Item(segment.firstIndex).copy();
					path.addBezier(current.copy(), control.copy(), target.copy(), target.copy());
					target.copyTo(current);
					control.copyTo(lastControl);
					continue;
				}
				case 4:
					path.closeFigure();
					continue;
				default:
					throw new NotImplementedException();
				}

				// Only kinds 0, 2, 5 and 6 reach this line. Kinds 1 and 3 set the current point
				// themselves, and kind 4 leaves it where it was.
				endPoint.copyTo(current);
			}
		} finally {
			// Runs even when a segment throws, so a disposable iterator is always released.
			if (TypeChecker.isInstance(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}

		}

		return path;
	}
}
