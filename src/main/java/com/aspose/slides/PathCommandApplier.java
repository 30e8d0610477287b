/*
 * Builds one new path in the holder's path list from a stored segment. It walks the command bytes,
 * creates a named command element for each one, and fills that element's points or arc values from
 * the shared coordinate array. Each coordinate is first resolved against the guides and adjust
 * values. One running index reads the coordinates in command order, so the array must hold, in
 * that order, the count each command takes. After the commands, the path gets its size, fill,
 * stroke and extrusion settings.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ArcTo;
import com.aspose.slides.internal.odf.CubicBezierTo;
import com.aspose.slides.internal.odf.FocusPoint;
import com.aspose.slides.internal.odf.LineTo;
import com.aspose.slides.internal.odf.Path2DData;
import com.aspose.slides.internal.odf.PathHolder;
import com.aspose.slides.internal.odf.PointElement;
import com.aspose.slides.internal.odf.PointPair;
import com.aspose.slides.internal.odf.NamedValue;

class PathCommandApplier {

	/**
	 * Coordinates read per command: 1 and 2 read two each (x, y), 3 reads four (width, height,
	 * start angle, swing angle), 4 reads four (two points) and 5 reads six (three points). For
	 * example, commands {1, 2, 0} read coordinates 0–1 for the first point and 2–3 for the line
	 * end, and command 0 reads none.
	 */
	static void applyPath(PathSegmentData data, PathHolder holder, GeometryGuide[] guides, GeometryAdjustValue[] adjustValues) {
		Path2DData path = holder.getPathList().addPath();
		byte[] commands = data.getCommands();
		int index = 0;

		for (byte command : commands) {
			// The mask turns the signed byte into 0–255 before the name lookup, so a byte such as
			// -1 is looked up as 255. An element is created for every command, including those the
			// switch leaves unfilled.
			NamedValue element = path.getCommandFactory().invoke(PathSegmentData.commandNames.nameOf(command & 0xff));
			// Command 0 carries no coordinates; unknown commands are skipped
			switch(command) {
			case 1:
				// Java evaluates arguments left to right, so the first index++ supplies x and the
				// second supplies y.
				setPathPoint(((FocusPoint)element.getValueAsParsableElement()).getPoint(), data.getCoordinates()[index++], data.getCoordinates()[index++], guides, adjustValues);
				break;
			case 2:
				setPathPoint(((LineTo)element.getValue()).getPoint(), data.getCoordinates()[index++], data.getCoordinates()[index++], guides, adjustValues);
				break;
			case 3:
				ArcTo arc = (ArcTo)element.getValue();
				arc.setWidth(ShapeGeometryConverter.resolveOperand(data.getCoordinates()[index++], guides, adjustValues));
				arc.setHeight(ShapeGeometryConverter.resolveOperand(data.getCoordinates()[index++], guides, adjustValues));
				arc.setStartAngle(ShapeGeometryConverter.resolveOperand(data.getCoordinates()[index++], guides, adjustValues));
				arc.setSwingAngle(ShapeGeometryConverter.resolveOperand(data.getCoordinates()[index++], guides, adjustValues));
				break;
			case 4:
				PointPair pair = (PointPair)element.getValueAsParsableElement();
				setPathPoint(pair.getFirstPoint(), data.getCoordinates()[index++], data.getCoordinates()[index++], guides, adjustValues);
				setPathPoint(pair.getSecondPoint(), data.getCoordinates()[index++], data.getCoordinates()[index++], guides, adjustValues);
				break;
			case 5:
				CubicBezierTo bezier = (CubicBezierTo)element.getValue();
				setPathPoint(bezier.getPoint1(), data.getCoordinates()[index++], data.getCoordinates()[index++], guides, adjustValues);
				setPathPoint(bezier.getPoint2(), data.getCoordinates()[index++], data.getCoordinates()[index++], guides, adjustValues);
				setPathPoint(bezier.getPoint3(), data.getCoordinates()[index++], data.getCoordinates()[index++], guides, adjustValues);
				break;
			}
		}

		// Sizes are stored in EMUs, 12700 per point
		path.setWidth(data.getWidth() / 12700.0);
		path.setHeight(data.getHeight() / 12700.0);
		// The fill mode and the two flags are copied from the segment data without change.
		path.setFill(data.getFillMode());
		path.setStroke(data.isStroke());
		path.setExtrusionOk(data.isExtrusionOk());
	}

	/**
	 * Both raw values go through resolveOperand with the same guides and adjust values before they
	 * are stored on the point.
	 */
	private static void setPathPoint(PointElement point, long x, long y, GeometryGuide[] guides, GeometryAdjustValue[] adjustValues) {
		point.setX(ShapeGeometryConverter.resolveOperand(x, guides, adjustValues));
		point.setY(ShapeGeometryConverter.resolveOperand(y, guides, adjustValues));
	}
}
