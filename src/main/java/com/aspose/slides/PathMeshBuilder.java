/*
 * Builds an extruded 3D mesh from a 2D line geometry. triangulate asks a subclass for the outline
 * figure, tessellates each contour into front and back cap meshes, then adds one side-wall mesh
 * per contour, all into a single MeshSink. Subclasses decide where a 2D point lands in 3D through
 * createFrontVertex and createBackVertex, and read the bounds stored by the constructor through
 * the getters. When ChartStateChecker.isRotated reports the orientation as rotated, cap normals
 * lie along X instead of Y and the triangle winding of every mesh is flipped.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.extrusion.Contour;
import com.aspose.slides.internal.extrusion.Coordinate;
import com.aspose.slides.internal.extrusion.Figure;
import com.aspose.slides.internal.extrusion.Mesh;
import com.aspose.slides.internal.extrusion.MeshData;
import com.aspose.slides.internal.extrusion.MeshSink;
import com.aspose.slides.internal.extrusion.Polygon;
import com.aspose.slides.internal.extrusion.PolygonList;
import com.aspose.slides.internal.extrusion.Tessellator;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.internal.extrusion.Vector3;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

/**
 * Holds the source geometry, its bounds and the extrusion settings shared by all build steps; a
 * subclass supplies the outline and the 3D placement of each 2D point.
 */
abstract class PathMeshBuilder
{

	/**
	 * offsetX, offsetY, orientation and shading are only stored here for subclasses;
	 * vertexBuffer's value is written into this instance's own Nullable field through copyTo.
	 */
	public PathMeshBuilder(LineGeometry graphicsPath, float offsetX, float offsetY, int orientation, FloatPoint shading, Nullable<Vector2> vertexBuffer)
	{
		// A null path fails at once with ArgumentNullException, before any field is set.
		if (graphicsPath == null)
		{
			throw new ArgumentNullException("graphicsPath");
		}

		// path keeps the deepClone result, while the bounds below are still read from the argument
		// itself.
		path = TypeChecker.cast(graphicsPath.deepClone(), LineGeometry.class);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.orientation = orientation;
		this.shading = shading;

		// The target Nullable already exists here because field initializers run before the
		// constructor body.
		vertexBuffer.copyTo(this.vertexBuffer);

		RectangleF graphicsPathBounds = graphicsPath.getPathData().getBounds();
		// The names do not follow the values, as the subclasses read them: y holds the left x,
		// width the top y, x the width, right the bottom edge and bottom the right edge.
		setY(graphicsPathBounds.getX());
		// Example: bounds x=10, y=20, width=100, height=50 give y=10, width=20, x=100, height=50,
		// right=70 and bottom=110.
		setWidth(graphicsPathBounds.getY());
		setX(graphicsPathBounds.getWidth());
		setHeight(graphicsPathBounds.getHeight());
		setRight(graphicsPathBounds.getY() + graphicsPathBounds.getHeight());
		setBottom(graphicsPathBounds.getX() + graphicsPathBounds.getWidth());
		// left and top hold the centre of the bounds rather than an edge; with the example above,
		// left=60 and top=45.
		setLeft(graphicsPathBounds.getX() + graphicsPathBounds.getWidth() / 2);
		setTop(graphicsPathBounds.getY() + graphicsPathBounds.getHeight() / 2);
	}

	private float left;

	private void setLeft(float value)
	{
		left = value;
	}

	/**
	 * Returns the horizontal centre of the source path's bounds, not its left edge.
	 */
	public final float getLeft()
	{
		return left;
	}

	private float top;

	private void setTop(float value)
	{
		top = value;
	}

	private float y;

	private void setY(float value)
	{
		y = value;
	}

	private float x;

	private void setX(float value)
	{
		x = value;
	}

	private float width;

	private void setWidth(float value)
	{
		width = value;
	}

	private float height;

	private void setHeight(float value)
	{
		height = value;
	}

	private float right;

	private void setRight(float value)
	{
		right = value;
	}

	private float bottom;

	private void setBottom(float value)
	{
		bottom = value;
	}

	/**
	 * Returns the bounds' x plus width, the right edge of the source path.
	 */
	public final float getBottom()
	{
		return bottom;
	}

	/**
	 * Returns the bounds' y plus height, the bottom edge of the source path.
	 */
	public final float getRight()
	{
		return right;
	}

	protected boolean dirty = false;
	protected Nullable<Vector2> vertexBuffer = new Nullable<Vector2>();
	/**
	 * Passed to addCapTriangles as the smoothing mode; the default 0 smooths side normals only at
	 * corners whose point types are 2.
	 */
	protected int pointCount = 0;
	protected LineGeometry path;
	protected float offsetX;
	protected float offsetY;
	protected int orientation;
	protected FloatPoint shading;

	/**
	 * Maps an outline point to its place on the front cap; the front cap and the side walls both
	 * use it, so they meet at the same 3D points.
	 */
	protected abstract Vector3 createFrontVertex(float x, float y);

	/**
	 * Builds the outline once and hands it to both steps, so caps and walls come from the same
	 * contours; the sink receives cap meshes first, then wall meshes.
	 */
	public MeshSink triangulate()
	{
		MeshSink meshSink = new MeshSink();
		Figure outline = createOutline();
		buildTriangles(meshSink, outline);
		buildSideTriangles(meshSink, outline);
		return meshSink;
	}

	/**
	 * For each contour, tessellates it and emits two meshes per resulting polygon, one per cap,
	 * sharing vertex order and texture coordinates but with opposite winding and opposite axis
	 * normals.
	 */
	protected void buildTriangles(MeshSink meshSink, Figure outline)
	{
		// Copies of the axis vectors become the flat normal of every vertex on the front cap
		// (negative axis) and back cap (positive axis).
		Vector3 vertexZero = getNegativeAxis().copy();
		Vector3 vertexOne = getPositiveAxis().copy();
		Vector2 outlineStartPoint = outline.getMinPoint().copy();
		// outlineEndPoint is the outline's extent, max minus min, used to scale texture
		// coordinates.
		Vector2 outlineEndPoint = Vector2.subtract(outline.getMaxPoint().copy(), outlineStartPoint).copy();

		Iterator iterator = outline.getContours().iterator();
		try
		{
			while (iterator.hasNext())
			{
				Contour contour = (Contour) iterator.next();
				PolygonList polygonList;

				// A failure while building or tessellating one contour drops only that contour;
				// the loop goes on with the next one.
				try
				{
					Mesh mesh = new Mesh(contour.buildMesh());
					polygonList = new Tessellator(mesh).tessellate();
				}
				catch (RuntimeException ex)
				{
					Debug.writeIndented("Drawing3D: Triangulation error. The mesh is skipped.");
					continue;
				}

				// A contour that tessellates to no list adds no mesh.
				if (polygonList == null)
				{
					continue;
				}

				for (int polygonIndex = 0; polygonIndex < polygonList.size(); polygonIndex++)
				{
					Polygon polygon = polygonList.get(polygonIndex);
					int[] frontTriangles = new int[polygon.getTriangles().size() * 3];
					int[] backTriangles = new int[polygon.getTriangles().size() * 3];
					// The loop below writes into every element through copyTo and setX/setY, so
					// each slot of these arrays is filled in place rather than assigned.
					Vector3[] points = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.getType(Vector3.class), polygon.getVertices().size()));
					Vector3[] backPoints = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.getType(Vector3.class), polygon.getVertices().size()));
					Vector3[] capFront = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.getType(Vector3.class), polygon.getVertices().size()));
					Vector3[] capBack = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.getType(Vector3.class), polygon.getVertices().size()));
					Vector2[] textureCoordinates = (Vector2[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.getType(Vector2.class), polygon.getVertices().size()));

					for (int polygonVerticeIndex = 0; polygonVerticeIndex < polygon.getVertices().size(); polygonVerticeIndex++)
					{
						Coordinate coordinate = polygon.getVertices().get(polygonVerticeIndex);
						createFrontVertex((float)coordinate.getX(), (float)coordinate.getY()).copyTo(points[polygonVerticeIndex]);
						createBackVertex((float)coordinate.getX(), (float)coordinate.getY()).copyTo(backPoints[polygonVerticeIndex]);
						vertexZero.copyTo(capFront[polygonVerticeIndex]);
						vertexOne.copyTo(capBack[polygonVerticeIndex]);
						// Example: outline min (10,20) and max (110,70) give extent (100,50), so a
						// vertex at (60,45) gets texture coordinates (0.5, 0.5).
						textureCoordinates[polygonVerticeIndex].setX(((float)coordinate.getX() - outlineStartPoint.getX()) / outlineEndPoint.getX());
						textureCoordinates[polygonVerticeIndex].setY(((float)coordinate.getY() - outlineStartPoint.getY()) / outlineEndPoint.getY());
					}

					for (int triangleIndex = 0, triangleSourceVertexIndex = 0; triangleIndex < polygon.getTriangles().size(); triangleIndex++)
					{
						// Triangle corners are mapped back to their positions in the polygon's
						// vertex list, because points and backPoints are filled in that same
						// order.
						int vertexZeroPositionInList = polygon.getVertices().indexOf(polygon.getTriangles().get(triangleIndex).getCorners()[0]);
						int vertexOnePositionInList = polygon.getVertices().indexOf(polygon.getTriangles().get(triangleIndex).getCorners()[1]);
						int vertexTwoPositionInList = polygon.getVertices().indexOf(polygon.getTriangles().get(triangleIndex).getCorners()[2]);

						// Front triangles store corners as 2,1,0 and back triangles as 0,1,2, so
						// the two caps wind opposite ways and each faces away from the other.
						frontTriangles[triangleSourceVertexIndex] = vertexTwoPositionInList;
						frontTriangles[triangleSourceVertexIndex + 1] = vertexOnePositionInList;
						frontTriangles[triangleSourceVertexIndex + 2] = vertexZeroPositionInList;

						backTriangles[triangleSourceVertexIndex] = vertexZeroPositionInList;
						backTriangles[triangleSourceVertexIndex + 1] = vertexOnePositionInList;
						backTriangles[triangleSourceVertexIndex + 2] = vertexTwoPositionInList;

						triangleSourceVertexIndex += 3;
					}

					MeshData meshFront = new MeshData(4);

					// When rotated, both caps get reversed winding and the back cap is added
					// before the front; normals still come from the X-axis vectors the axis
					// getters return.
					if (ChartStateChecker.isRotated(orientation))
					{
						// Swapping the first and third index of each triple reverses a triangle's
						// winding: a back triple (a,b,c) becomes (c,b,a).
						int[] backReversed = new int[backTriangles.length];

						for (int i = 0; i < backReversed.length; i += 3)
						{
							backReversed[i] = backTriangles[i + 2];
							backReversed[i + 1] = backTriangles[i + 1];
							backReversed[i + 2] = backTriangles[i];
						}

						MeshData meshBack = new MeshData(4);
						meshBack.setVertices(backPoints);
						meshBack.setIndices(backReversed);
						meshBack.setNormals(capBack);
						meshBack.setTextureCoordinates(textureCoordinates);

						meshSink.addMesh(meshBack);

						int[] frontReversed = new int[frontTriangles.length];

						for (int i = 0; i < frontReversed.length; i += 3)
						{
							frontReversed[i] = frontTriangles[i + 2];
							frontReversed[i + 1] = frontTriangles[i + 1];
							frontReversed[i + 2] = frontTriangles[i];
						}

						MeshData meshFrontReversed = new MeshData(4);
						meshFrontReversed.setVertices(points);
						meshFrontReversed.setIndices(frontReversed);
						meshFrontReversed.setNormals(capFront);
						meshFrontReversed.setTextureCoordinates(textureCoordinates);

						meshSink.addMesh(meshFrontReversed);
					}
					else
					{
						// Unrotated order is front cap first, then back cap, each with the winding
						// set above.
						meshFront.setVertices(points);
						meshFront.setIndices(frontTriangles);
						meshFront.setNormals(capFront);
						meshFront.setTextureCoordinates(textureCoordinates);

						meshSink.addMesh(meshFront);

						MeshData meshBack = new MeshData(4);
						meshBack.setVertices(backPoints);
						meshBack.setIndices(backTriangles);
						meshBack.setNormals(capBack);
						meshBack.setTextureCoordinates(textureCoordinates);

						meshSink.addMesh(meshBack);
					}
				}
			}
		}
		finally
		{
			// The iterator is disposed if it implements IDisposable, even when an exception leaves
			// the loop.
			if (TypeChecker.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Maps an outline point onto the back cap; the offset between it and createFrontVertex gives
	 * the depth direction used for side normals.
	 */
	protected abstract Vector3 createBackVertex(float x, float y);

	/**
	 * Supplies the 2D figure whose contours are capped and walled; triangulate calls it once.
	 */
	protected abstract Figure createOutline();

	/**
	 * Emits one wall mesh per contour: each segment becomes a quad of two triangles between its
	 * front and back edge, with four vertices of its own so normals can be flat or smoothed per
	 * corner.
	 */
	protected void buildSideTriangles(MeshSink meshSink, Figure outline)
	{
		Vector2 outlineStartPoint = outline.getMinPoint().copy();
		Vector2 outlineEndPoint = Vector2.subtract(outline.getMaxPoint().copy(), outlineStartPoint).copy();

		Iterator iterator = outline.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Contour contour = (Contour) iterator.next();

				// A contour needs at least two vertices to form one segment; shorter ones are
				// skipped.
				if (contour.getVertexCount() < 2)
				{
					continue;
				}

				int sideCount = contour.getVertexCount() - 1;
				int trianglesCount = sideCount * 2;
				// Front vertices fill the first half, start and end of each segment in turn, and
				// back vertices the second half. Example: 4 vertices give 3 segments,
				// trianglesCount 6 and 12 points; segment 1 uses front 2,3 and back 8,9.
				Vector3[] points = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.getType(Vector3.class), trianglesCount * 2));

				for (int sideIndex = 0; sideIndex < sideCount; sideIndex++)
				{
					int backSideIndex = sideIndex * 2 + trianglesCount;
					createFrontVertex(contour.getVertex(sideIndex).getX(), contour.getVertex(sideIndex).getY()).copyTo(points[sideIndex * 2]);
					createFrontVertex(contour.getVertex(sideIndex + 1).getX(), contour.getVertex(sideIndex + 1).getY()).copyTo(points[sideIndex * 2 + 1]);
					createBackVertex(contour.getVertex(sideIndex).getX(), contour.getVertex(sideIndex).getY()).copyTo(points[backSideIndex]);
					createBackVertex(contour.getVertex(sideIndex + 1).getX(), contour.getVertex(sideIndex + 1).getY()).copyTo(points[backSideIndex + 1]);
				}

				Vector3[] normals = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.getType(Vector3.class), trianglesCount * 2));

				for (int sideIndex = 0; sideIndex < sideCount; sideIndex++)
				{
					int normalIndex1 = sideIndex * 2;
					int normalIndex2 = sideIndex * 2 + 1;
					int normalIndex3 = sideIndex * 2 + trianglesCount;
					// vector1 runs from the back start to the front start, the depth direction,
					// and vector2 along the front edge; their cross product is perpendicular to
					// the wall.
					Vector3 vector1 = Vector3.subtract(points[normalIndex1], points[normalIndex3]).copy();
					Vector3 vector2 = Vector3.subtract(points[normalIndex2], points[normalIndex1]).copy();

					Vector3 triangleSideNormal = Vector3.cross(vector1.copy(), vector2.copy()).normalize();
					// The cross product is negated, and the same normal goes to all four vertices
					// of the segment, giving flat walls until addCapTriangles smooths them.
					Vector3 sideNormal = Vector3.negate(triangleSideNormal).copy();

					sideNormal.copyTo(normals[normalIndex3 + 1]);
					sideNormal.copyTo(normals[normalIndex3]);
					sideNormal.copyTo(normals[normalIndex2]);
					sideNormal.copyTo(normals[normalIndex1]);
				}

				Vector2[] uv = (Vector2[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.getType(Vector2.class), trianglesCount * 2));

				for (int vertexIndex = 0; vertexIndex < trianglesCount * 2; vertexIndex++)
				{
					// u spans the outline's horizontal extent as on the caps; a zero or negative
					// extent gives 0.
					uv[vertexIndex].setX((outlineEndPoint.getX() > 0) ? (points[vertexIndex].getX() - outlineStartPoint.getX()) / outlineEndPoint.getX() : 0);
					// v is measured downward from half the stored height and divided by that
					// height; it is 0 when the outline's vertical extent is not positive.
					uv[vertexIndex].setY((outlineEndPoint.getY() > 0) ? (getHeight() / 2 - points[vertexIndex].getY()) / getHeight() : 0);
				}

				// Smoothing has to run after the flat normals are written, since it averages
				// neighbouring entries of the normals array in place.
				addCapTriangles(contour, normals, pointCount);

				int[] triangles = new int[sideCount * 6];

				// Segment k yields triangles (front start, back start, front end) and (back end,
				// front end, back start); with trianglesCount 6, segment 1 gives (2,8,3) and
				// (9,3,8).
				for (int triangleIndex = 0, triangleSourceVertexIndex = 0; triangleIndex < sideCount; triangleIndex++)
				{
					int sourceVertexIndex1 = triangleIndex * 2;
					int sourceVertexIndex2 = sourceVertexIndex1 + trianglesCount;
					triangles[triangleSourceVertexIndex++] = sourceVertexIndex1;
					triangles[triangleSourceVertexIndex++] = sourceVertexIndex2;
					triangles[triangleSourceVertexIndex++] = sourceVertexIndex1 + 1;
					triangles[triangleSourceVertexIndex++] = sourceVertexIndex2 + 1;
					triangles[triangleSourceVertexIndex++] = sourceVertexIndex1 + 1;
					triangles[triangleSourceVertexIndex++] = sourceVertexIndex2;
				}

				MeshData mesh = new MeshData(4);

				// When rotated, the wall is emitted with every normal negated and every triangle's
				// winding reversed, keeping the same vertices and uv.
				if (ChartStateChecker.isRotated(orientation))
				{
					Vector3[] normalsReversed = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeChecker.getType(Vector3.class), normals.length));

					for (int i = 0; i < normalsReversed.length; i++)
					{
						Vector3.negate(normals[i]).copyTo(normalsReversed[i]);
					}

					int[] trianglesReversed = new int[triangles.length];

					for (int i = 0; i < trianglesReversed.length; i += 3)
					{
						trianglesReversed[i] = triangles[i + 2];
						trianglesReversed[i + 1] = triangles[i + 1];
						trianglesReversed[i + 2] = triangles[i];
					}

					MeshData meshRev = new MeshData(4);
					meshRev.setVertices(points);
					meshRev.setIndices(trianglesReversed);
					meshRev.setNormals(normalsReversed);
					meshRev.setTextureCoordinates(uv);

					meshSink.addMesh(meshRev);
				}
				else
				{
					mesh.setVertices(points);
					mesh.setIndices(triangles);
					mesh.setNormals(normals);
					mesh.setTextureCoordinates(uv);

					meshSink.addMesh(mesh);
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	// Averages the side normals of neighbouring segments; -1 leaves them untouched.
	protected final void addCapTriangles(Contour contour, Vector3[] normals, int smoothMode)
	{
		if (smoothMode == -1)
		{
			return;
		}

		// Uses the wall layout from buildSideTriangles: at inner corner i, normals[i*2-1] ends
		// segment i-1 and normals[i*2] starts segment i, with back copies trianglesCount further
		// on.
		int sideCount = contour.getVertexCount() - 1;
		int trianglesCount = sideCount * 2;
		Vector3 normal;

		switch (smoothMode)
		{
			// Mode 0 averages a corner only when the point types on both sides of it are 2; the
			// direction of the scan follows the contour's reversed flag.
			case 0:

				if (!contour.isReversed())
				{
					for (int i = 1; i < sideCount; i++)
					{
						if (contour.getVertex(i).getPointType() == 2 && contour.getVertex(i + 1).getPointType() == 2)
						{
							normal = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalize().copy();

							normal.copyTo(normals[trianglesCount + i * 2]);
							normal.copyTo(normals[trianglesCount + i * 2 - 1]);
							normal.copyTo(normals[i * 2]);
							normal.copyTo(normals[i * 2 - 1]);
						}
					}

					// A closed contour also has its wrap-around corner smoothed, but only when
					// vertex sideCount and vertex 1 have point type 2.
					if (!contour.isClosed() || contour.getVertex(sideCount).getPointType() != 2 || contour.getVertex(1).getPointType() != 2)
					{
						return;
					}
				}
				else
				{
					for (int i = sideCount - 1; i > 0; i--)
					{
						if (contour.getVertex(i).getPointType() == 2 && contour.getVertex(i - 1).getPointType() == 2)
						{
							normal = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalize().copy();

							normal.copyTo(normals[trianglesCount + i * 2]);
							normal.copyTo(normals[trianglesCount + i * 2 - 1]);
							normal.copyTo(normals[i * 2]);
							normal.copyTo(normals[i * 2 - 1]);
						}
					}

					// In a reversed contour the wrap-around check looks at vertex 0 and vertex
					// sideCount-1 instead.
					if (!contour.isClosed() || contour.getVertex(0).getPointType() != 2 || contour.getVertex(sideCount - 1).getPointType() != 2)
					{
						return;
					}
				}

				// The wrap-around corner joins the start of the first segment, index 0, with the
				// end of the last, index trianglesCount-1.
				normal = Vector3.add(normals[0], normals[trianglesCount - 1]).normalize().copy();

				break;

			// Mode 2 averages every inner corner, and the wrap-around corner of a closed contour,
			// whatever the point type or angle.
			case 2:

				for (int i = 1; i < sideCount; i++)
				{
					normal = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalize().copy();

					normal.copyTo(normals[trianglesCount + i * 2]);
					normal.copyTo(normals[trianglesCount + i * 2 - 1]);
					normal.copyTo(normals[i * 2]);
					normal.copyTo(normals[i * 2 - 1]);
				}

				if (!contour.isClosed())
				{
					return;
				}

				normal = Vector3.add(normals[0], normals[trianglesCount - 1]).normalize().copy();

				break;

			case 1:

				for (int i = 1; i < sideCount; i++)
				{
					// Mode 1 smooths only when the two unit normals' dot product exceeds
					// 0.7071068, the cosine of 45 degrees, so sharper corners stay creased.
					if (Vector3.dot(normals[i * 2 - 1].copy(), normals[i * 2].copy()) > 0.7071068F)
					{
						normal = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalize().copy();

						normal.copyTo(normals[trianglesCount + i * 2]);
						normal.copyTo(normals[trianglesCount + i * 2 - 1]);
						normal.copyTo(normals[i * 2]);
						normal.copyTo(normals[i * 2 - 1]);
					}
				}

				if (!contour.isClosed() || !(Vector3.dot(normals[0].copy(), normals[trianglesCount - 1].copy()) > 0.7071068F))
				{
					return;
				}

				normal = Vector3.add(normals[0], normals[trianglesCount - 1]).normalize().copy();

				break;

			// Any other mode leaves the normals as they are.
			default:

				return;
		}

		// The shared wrap-around normal goes to both front and back copies of the first and last
		// segment ends: indices 2*trianglesCount-1, trianglesCount, trianglesCount-1 and 0.
		normal.copyTo(normals[trianglesCount + trianglesCount - 1]);
		normal.copyTo(normals[trianglesCount + 0]);
		normal.copyTo(normals[trianglesCount - 1]);
		normal.copyTo(normals[0]);
	}

	/**
	 * Normal for every front-cap vertex: -X when rotated, -Y otherwise.
	 */
	protected Vector3 getNegativeAxis()
	{
		if (ChartStateChecker.isRotated(orientation))
		{
			return new Vector3(-1f, 0f, 0f);
		}
		else
		{
			return new Vector3(0f, -1f, 0f);
		}
	}

	/**
	 * Normal for every back-cap vertex: +X when rotated, +Y otherwise.
	 */
	protected Vector3 getPositiveAxis()
	{
		if (ChartStateChecker.isRotated(orientation))
		{
			return new Vector3(1f, 0f, 0f);
		}
		else
		{
			return new Vector3(0f, 1f, 0f);
		}
	}

	/**
	 * Returns the bounds width, following the constructor's field mapping.
	 */
	public final float getX()
	{
		return x;
	}

	/**
	 * Returns the left x of the bounds.
	 */
	public final float getY()
	{
		return y;
	}

	/**
	 * Returns the vertical centre of the bounds.
	 */
	public final float getTop()
	{
		return top;
	}

	/**
	 * Returns the top y of the bounds.
	 */
	public final float getWidth()
	{
		return width;
	}

	/**
	 * Returns the bounds height, which the wall v coordinates divide by.
	 */
	public final float getHeight()
	{
		return height;
	}
}
