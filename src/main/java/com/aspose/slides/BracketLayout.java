/*
 * Supplies the vertex and outline callbacks that PathMeshBuilder uses to extrude a shape into 3D.
 * createFrontVertex and createBackVertex take the current vertex from vertexBuffer and blend it
 * with the inputs i and position, weighted by the shading point's X coordinate for the front and
 * its Y coordinate for the back. createOutline builds a rectangle figure, and the orientation
 * checks in ChartStateChecker decide where it sits. All three methods read the inherited
 * orientation, shading, offsetX, offsetY and vertexBuffer, so that state must be set before they
 * are called.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.extrusion.Figure;
import com.aspose.slides.internal.extrusion.FigureFactory;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.internal.extrusion.Vector3;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;

class BracketLayout extends PathMeshBuilder {
	public BracketLayout(LineGeometry geometry, float x, float y, int orientation, FloatPoint shading, Nullable<Vector2> nullable)
	{
		super(geometry, x, y, orientation, shading, nullable);
	}

	@Override
	protected Vector3 createFrontVertex(float i, float position)
	{
		// num is the blend weight between a base position built from offsetX and offsetY and the i
		// and position inputs. For example, num = 0.25 gives z = 0.25 * position + 0.75 * (offsetX
		// - offsetY / 2).
		float num = shading.getXCoord();
		if (ChartStateChecker.isReversed(orientation))
		{
			float a = getY() - vertexBuffer.getVertex().getX();
			float b = -(getTop() - vertexBuffer.getVertex().getY());
			float num5 = 1f - num;
			// At num = 0 the depth is offsetX - offsetY / 2; at num = 1 it is offsetX * 2 -
			// offsetY - position, which mirrors position about that same base.
			float n = (offsetX - offsetY / 2f) * num5 + (offsetX * 2f - offsetY - position) * num;
			return new Vector3(a, b * num5 - i * num, n);
		}
		float a3 = getLeft() - vertexBuffer.getVertex().getX();
		float c = 1f - num;
		float b2 = vertexBuffer.getVertex().getY() - getRight();
		float z = position * num + (offsetX - offsetY / 2f) * c;
		return new Vector3(i * num + a3 * c, b2, z);
	}

	@Override
	protected Figure createOutline()
	{
		LineGeometry lineGeometry = new LineGeometry();
		boolean clockwise;
		Nullable<Vector2> coord;
		// A horizontal orientation with an open buffer falls through after its rectangle has been
		// added, so if it is also reversed the figure gets a second rectangle.
		if (ChartStateChecker.isHorizontal(orientation))
		{
			lineGeometry.addRectangle(new RectangleF(getY(), 0f, getX(), MathUtil.toFloat(offsetY)));
			if (vertexBuffer.isClosed())
			{
				clockwise = this.dirty;
				coord = new Nullable<>(new Vector2(vertexBuffer.getVertex().getX(), offsetX));
				return FigureFactory.create(lineGeometry, clockwise, coord);
			}
		}
		if (ChartStateChecker.isReversed(orientation))
		{
			lineGeometry.addRectangle(new RectangleF(getWidth(), 0f, getHeight(), MathUtil.toFloat(offsetY)));
			clockwise = this.dirty;
			coord = new Nullable<>(new Vector2(vertexBuffer.getVertex().getY(), offsetX));
		}
		else
		{
			// If the orientation is neither horizontal nor reversed, no rectangle is added and the
			// figure gets an empty coordinate.
			clockwise = this.dirty;
			coord = new Nullable<Vector2>();
		}
		return FigureFactory.create(lineGeometry, clockwise, coord);
	}

	/**
	 * This mirrors createFrontVertex, but it weights by the shading Y coordinate and uses getBottom
	 * and getWidth where the front uses getY and getRight.
	 */
	@Override
	protected Vector3 createBackVertex(float i, float position)
	{
		float num = shading.getYCoord();
		if (ChartStateChecker.isReversed(orientation))
		{
			float a = getBottom() - vertexBuffer.getVertex().getX();
			float b = -(getTop() - vertexBuffer.getVertex().getY());
			float num5 = 1f - num;
			float n = (offsetX - offsetY / 2f) * num5 + (offsetX * 2f - offsetY - position) * num;
			return new Vector3(a, b * num5 - i * num, n);
		}
		float a3 = getLeft() - vertexBuffer.getVertex().getX();
		float c = 1f - num;
		float b2 = vertexBuffer.getVertex().getY() - getWidth();
		float z = position * num + (offsetX - offsetY / 2f) * c;
		return new Vector3(i * num + a3 * c, b2, z);
	}
}
