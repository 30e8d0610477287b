package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.extrusion.Geometry;
import com.aspose.slides.internal.extrusion.Integrator;
import com.aspose.slides.internal.extrusion.Light;
import com.aspose.slides.internal.extrusion.Matrix;
import com.aspose.slides.internal.extrusion.MeshData;
import com.aspose.slides.internal.extrusion.MeshSink;
import com.aspose.slides.internal.extrusion.Shader;
import com.aspose.slides.internal.extrusion.Solver;
import com.aspose.slides.internal.extrusion.SolverState;
import com.aspose.slides.internal.extrusion.Transform;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.internal.extrusion.Vector3;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.transform.TransformMatrix;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A STAND-IN for the software 3-D renderer that the shape and text renderers of 3-D scenes stand
 * on. It keeps their whole flow (camera and 3-D settings read from the format, textures, extruded
 * meshes, scene bounds) but draws a scene flat: only the front faces of the caps are kept, projected
 * straight onto the slide (the view matrix, the camera's rotation and field of view are not
 * applied), with no lighting, no perspective and no shading of sides or bevels. Each face is
 * filled with its element's front texture; elements are painted from the farthest to the nearest.
 * The bevel table holds no profiles (bevels only move the back cap), and every preset type of a
 * defined camera counts as drawable. The effects texture carries the glow only. Subclasses that
 * rasterize themselves get lit, textured shaders from prepareElement.
 */
class BaseRenderer
{
	/**
	 * Device pixels a unit of the scene bitmap, on top of the target's own scale (the raster
	 * scale; subclasses read it under this name).
	 */
	protected final float ownsBitmap;
	/**
	 * The resolution of fill textures, in percent of the scene bitmap's.
	 */
	private final float texturePercent;

	/**
	 * Bevel profiles by bevel type. The tree holds none, so the table is empty and callers leave
	 * out every bevel type, as they do for one missing from it.
	 */
	protected static final Dictionary<Integer, BevelPair> bevelPairs = new Dictionary<Integer, BevelPair>();

	/**
	 * Camera presets by type: { rotation x, y, z in degrees, field of view }. The tree shows two:
	 * 46, unrotated and orthographic (field of view 0), and 53, a perspective camera whose field of
	 * view callers always set (1 here only marks it as perspective).
	 */
	protected static final Dictionary<Integer, float[]> cameraPresets = new Dictionary<Integer, float[]>();

	static
	{
		cameraPresets.addItem(46, new float[] { 0, 0, 0, 0 });
		cameraPresets.addItem(53, new float[] { 0, 0, 0, 1 });
	}

	public BaseRenderer(float rasterScale, float texturePercent)
	{
		this.ownsBitmap = rasterScale;
		this.texturePercent = texturePercent;
	}

	/**
	 * One drawable of a scene: its model, the paths it was built from, and its textures (texture1
	 * for the caps, texture2 for sides and bevels).
	 */
	static class RenderElement
	{
		private Bitmap2 texture1;
		private Bitmap2 texture2;
		private List<LineGeometry> processedPaths;
		private int meshTypeMask;
		private int normalSmoothingMode;
		private MeshSink model;
		private boolean removePathErrors;

		public final Bitmap2 getTexture1()
		{
			return texture1;
		}

		public final void setTexture1(Bitmap2 value)
		{
			texture1 = value;
		}

		public final Bitmap2 getTexture2()
		{
			return texture2;
		}

		public final void setTexture2(Bitmap2 value)
		{
			texture2 = value;
		}

		public final List<LineGeometry> getProcessedPaths()
		{
			return processedPaths;
		}

		public final void setProcessedPaths(List<LineGeometry> value)
		{
			processedPaths = value;
		}

		public final int getMeshTypeMask()
		{
			return meshTypeMask;
		}

		public final void setMeshTypeMask(int value)
		{
			meshTypeMask = value;
		}

		public final int getNormalSmoothingMode()
		{
			return normalSmoothingMode;
		}

		public final void setNormalSmoothingMode(int value)
		{
			normalSmoothingMode = value;
		}

		public final MeshSink getModel()
		{
			return model;
		}

		public final void setModel(MeshSink value)
		{
			model = value;
		}

		public final boolean getRemovePathErrors()
		{
			return removePathErrors;
		}

		public final void setRemovePathErrors(boolean value)
		{
			removePathErrors = value;
		}
	}

	/**
	 * A camera: its preset type (-1 none), rotation in degrees (x, y, z) and field of view in
	 * degrees (NaN keeps the preset's).
	 */
	static class CameraBaseSettings
	{
		private int presetType = -1;
		private float[] rotation;
		private float fov = Float.NaN;

		public final int getPresetType()
		{
			return presetType;
		}

		public final void setPresetType(int value)
		{
			presetType = value;
		}

		public final float[] getRotation()
		{
			return rotation;
		}

		public final void setRotation(float[] value)
		{
			rotation = value;
		}

		public final float getFov()
		{
			return fov;
		}

		public final void setFov(float value)
		{
			fov = value;
		}
	}

	/**
	 * The 3-D settings of a shape or its text: bevels (null for none), extrusion height, z
	 * position, extrusion colour and light rig type (-1 none).
	 */
	static class Shape3DBaseSettings
	{
		private IShapeBevelEffectiveData frontBevel;
		private IShapeBevelEffectiveData backBevel;
		private float extrusionH;
		private float z;
		private Nullable<ArgbColor> extrusionColor = new Nullable<ArgbColor>();
		private int lightRigType = -1;

		public final IShapeBevelEffectiveData getFrontBevel()
		{
			return frontBevel;
		}

		public final void setFrontBevel(IShapeBevelEffectiveData value)
		{
			frontBevel = value;
		}

		public final IShapeBevelEffectiveData getBackBevel()
		{
			return backBevel;
		}

		public final void setBackBevel(IShapeBevelEffectiveData value)
		{
			backBevel = value;
		}

		public final float getExtrusionH()
		{
			return extrusionH;
		}

		public final void setExtrusionH(float value)
		{
			extrusionH = value;
		}

		public final float getZ()
		{
			return z;
		}

		public final void setZ(float value)
		{
			z = value;
		}

		public final Nullable<ArgbColor> getExtrusionColor()
		{
			return extrusionColor;
		}

		public final void setExtrusionColor(Nullable<ArgbColor> value)
		{
			extrusionColor = value;
		}

		public final int getLightRigType()
		{
			return lightRigType;
		}

		public final void setLightRigType(int value)
		{
			lightRigType = value;
		}
	}

	/**
	 * A bevel profile: its points from the outer to the inner edge and a flag a point.
	 */
	static class BevelPair
	{
		private final Vector2[] points;
		private final byte[] flags;

		public BevelPair(Vector2[] points, byte[] flags)
		{
			this.points = points;
			this.flags = flags;
		}

		public final Vector2[] getPoints()
		{
			return points;
		}

		public final byte[] getFlags()
		{
			return flags;
		}
	}

	/**
	 * True when the text needs no 3-D rendering: no frame, no text, or neither a camera nor 3-D
	 * settings on the text.
	 */
	public static boolean shouldSkip(TextFrame frame)
	{
		if (frame == null || StringUtil.isNullOrEmpty(frame.getRawText()))
			return true;
		return getTextCameraSettings(frame) == null && getTextShape3DSettings(frame) == null;
	}

	public static CameraBaseSettings getCameraSettings(GeometryShape shape)
	{
		return shape == null ? null : toCameraSettings(shape.getThreeDFormat());
	}

	public static CameraBaseSettings getTextCameraSettings(TextFrame frame)
	{
		return frame == null ? null : toCameraSettings(frame.getTextFrameFormat().getThreeDFormat());
	}

	public static Shape3DBaseSettings getShape3DSettings(GeometryShape shape)
	{
		return shape == null ? null : toShape3DSettings(shape.getThreeDFormat());
	}

	public static Shape3DBaseSettings getTextShape3DSettings(TextFrame frame)
	{
		return frame == null ? null : toShape3DSettings(frame.getTextFrameFormat().getThreeDFormat());
	}

	/**
	 * The format's camera, or null when it has none (no format or camera type -1).
	 */
	private static CameraBaseSettings toCameraSettings(IThreeDFormat format)
	{
		if (format == null)
			return null;
		ICameraEffectiveData camera = format.getEffective().getCamera();
		if (camera == null || camera.getCameraType() == -1)
			return null;
		CameraBaseSettings settings = new CameraBaseSettings();
		settings.setPresetType(camera.getCameraType());
		settings.setRotation(camera.getRotation());
		settings.setFov(camera.getFieldOfViewAngle());
		return settings;
	}

	/**
	 * The format's 3-D settings, or null when it has no bevel, extrusion, depth or contour.
	 */
	private static Shape3DBaseSettings toShape3DSettings(IThreeDFormat format)
	{
		if (format == null)
			return null;
		IThreeDFormatEffectiveData data = format.getEffective();
		IShapeBevelEffectiveData top = data.getBevelTop();
		IShapeBevelEffectiveData bottom = data.getBevelBottom();
		boolean hasTop = top != null && top.getBevelType() != -1;
		boolean hasBottom = bottom != null && bottom.getBevelType() != -1;
		if (!hasTop && !hasBottom && data.getExtrusionHeight() == 0 && data.getDepth() == 0 && data.getContourWidth() == 0)
			return null;
		Shape3DBaseSettings settings = new Shape3DBaseSettings();
		settings.setFrontBevel(hasTop ? top : null);
		settings.setBackBevel(hasBottom ? bottom : null);
		settings.setExtrusionH((float)data.getExtrusionHeight());
		settings.setZ((float)data.getDepth());
		if (data.getExtrusionColor() != null)
			settings.setExtrusionColor(new Nullable<ArgbColor>(ArgbColor.fromArgb(data.getExtrusionColor())));
		if (data.getLightRig() != null)
			settings.setLightRigType(data.getLightRig().getLightType());
		return settings;
	}

	/**
	 * The light rig type that decides how extrusion and bevels are coloured; -1 without settings
	 * or when noLight is set.
	 */
	public static int getBevelColorMode(Shape3DBaseSettings settings, boolean noLight)
	{
		return settings == null || noLight ? -1 : settings.getLightRigType();
	}

	/**
	 * The camera as { rotation x, y, z in degrees, field of view (0 for orthographic), 1 when back
	 * faces are culled else 0 }, or null for preset type -1, which cannot be rendered.
	 */
	public static float[] buildCameraMatrix(int presetType, float[] rotation, float fov, boolean backfaceCulling)
	{
		if (presetType == -1)
			return null;
		float[] result = new float[5];
		if (rotation != null)
		{
			result[0] = rotation[0];
			result[1] = rotation[1];
			result[2] = rotation[2];
		}
		result[3] = Float.isNaN(fov) ? 0 : fov;
		result[4] = backfaceCulling ? 1 : 0;
		return result;
	}

	/**
	 * The camera's rotation: y (negated) then x then z, from the degrees in camera[0..2].
	 */
	public static Matrix createViewMatrix(float[] camera)
	{
		Matrix x = Matrix.createRotationX(Geometry.toRadians(camera[0]));
		Matrix y = Matrix.createRotationY(Geometry.toRadians(-camera[1]));
		Matrix z = Matrix.createRotationZ(Geometry.toRadians(camera[2]));
		return Matrix.multiply(Matrix.multiply(y, x), z);
	}

	/**
	 * A one-pixel texture of the colour.
	 */
	public final Bitmap2 createSolidTexture(int argb)
	{
		Bitmap2 texture = new Bitmap2(1, 1, 2498570);
		texture.setPixel(0, 0, ArgbColor.fromArgb(argb));
		return texture;
	}

	public final Bitmap2 createColorTexture(ArgbColor color)
	{
		return createSolidTexture(color.toArgb());
	}

	public final Bitmap2 createFillTexture(RenderContext context, LineGeometry path, ShapeRenderable fill)
	{
		return renderTexture(context.owner, path, fill, null);
	}

	/**
	 * The fill drawn over the path's bounds.
	 */
	public final Bitmap2 createFillTexture(RenderGraphics renderer, LineGeometry path, ShapeRenderable fill)
	{
		return renderTexture(renderer, path, fill, null);
	}

	/**
	 * The fill and the line drawn over the path's bounds.
	 */
	public final Bitmap2 createFillLineTexture(RenderGraphics renderer, LineGeometry path, ShapeRenderable fill, LineFormatState line)
	{
		return renderTexture(renderer, path, fill, line);
	}

	/**
	 * The fill (and the outline, when given) of the path moved by the transform, drawn over its
	 * bounds.
	 */
	public final Bitmap2 createPathTexture(RenderGraphics renderer, LineGeometry path, ShapeRenderable fill, LineFormatState outline, TransformMatrix transform)
	{
		LineGeometry moved = path.deepClone();
		if (transform != null)
			moved.transform(transform);
		return renderTexture(renderer, moved, fill, outline);
	}

	/**
	 * Draws the path with fill and line into a new bitmap spanning its bounds (widened by half the
	 * line width), at the target's scale times the raster scale times the texture percentage.
	 */
	private Bitmap2 renderTexture(RenderGraphics renderer, LineGeometry path, ShapeRenderable fill, LineFormatState line)
	{
		RectangleF bounds = path.getBounds();
		float pad = line != null ? (float)line.getWidth() / 2 : 0;
		float x = bounds.getX() - pad;
		float y = bounds.getY() - pad;
		float resolution = deviceScale(renderer) * ownsBitmap * texturePercent / 100;
		int width = Math.max(1, (int)Math.ceil((bounds.getWidth() + 2 * pad) * resolution));
		int height = Math.max(1, (int)Math.ceil((bounds.getHeight() + 2 * pad) * resolution));
		Bitmap2 texture = new Bitmap2(width, height, 2498570);
		TextShapeRenderer textureRenderer = new TextShapeRenderer(texture, width / resolution, height / resolution);
		try
		{
			textureRenderer.setTransform(new AffineMatrix(1, 0, 0, 1, -x, -y));
			textureRenderer.renderPath(path, line, fill);
		}
		finally
		{
			textureRenderer.dispose();
		}
		return texture;
	}

	/**
	 * The shape's effects as one flat texture for the back of a scene. The stand-in draws the
	 * glow of each element (fill in the given fill mode, line when stroked) into a bitmap over the
	 * elements' bounds, grown by the glow and by the stroke size; outer shadow and reflection are
	 * not drawn. bounds[0] receives the bitmap's area in slide units. fillSource and groupShapes
	 * are not read by the stand-in.
	 */
	public final Bitmap2 createEffectsTexture(RenderGraphics renderer, FormatContext formatContext, GeometryShape shape, ShapeElement[] elements, ShapeFrame frame, IFillParamSource fillSource, Shape[] groupShapes, float strokeSize, byte fillMode, RectangleF[] bounds)
	{
		IGlowEffectiveData glow = shape.getEffectFormatLazy().getEffective().getGlowEffect();
		GlowEffectRenderer glowRenderer = glow != null ? new GlowEffectRenderer(glow) : null;
		RectangleF area = null;
		for (ShapeElement element : elements)
		{
			if (element.getGeometry().getPointCount() == 0)
				continue;
			RectangleF box = glowRenderer != null ? glowRenderer.getGlowOffsetPath(element.getGeometry(), renderer) : element.getGeometry().getBounds();
			area = area == null ? box : RectangleF.union(area, box);
		}
		if (area == null)
			area = frame.getRectangle();
		area = new RectangleF(area.getX() - strokeSize, area.getY() - strokeSize, area.getWidth() + 2 * strokeSize, area.getHeight() + 2 * strokeSize);
		bounds[0] = area;

		float resolution = deviceScale(renderer) * ownsBitmap;
		int width = Math.max(1, (int)Math.ceil(area.getWidth() * resolution));
		int height = Math.max(1, (int)Math.ceil(area.getHeight() * resolution));
		Bitmap2 texture = new Bitmap2(width, height, 2498570);
		if (glowRenderer == null)
			return texture;
		TextShapeRenderer textureRenderer = new TextShapeRenderer(texture, width / resolution, height / resolution);
		try
		{
			textureRenderer.setTransform(new AffineMatrix(1, 0, 0, 1, -area.getX(), -area.getY()));
			for (ShapeElement element : elements)
			{
				if (element.getGeometry().getPointCount() == 0)
					continue;
				RenderContext context = new RenderContext(frame.cloneT(), textureRenderer.getStateCopy(), element.getGeometry(), shape.getSlide(), formatContext);
				ShapeRenderable fill = element.getFillSource() != 0 ? shape.createFillRenderable(context, fillMode) : null;
				LineFormatState line = element.getStrokeSource() != 0 ? new LineFormatState(context, shape.getLineFormat().getEffective()) : null;
				glowRenderer.renderGlow(textureRenderer, element.getGeometry(), fill, line, frame);
			}
		}
		finally
		{
			textureRenderer.dispose();
		}
		return texture;
	}

	/**
	 * Gives the element's shaders for a rasterizer (the subclasses that rasterize use it; the flat
	 * renderScene does not): caps shaded over texture1, sides and bevels over texture2 (the cap
	 * shader when both textures are the same), lit by the light under the camera, with the light's
	 * spot angle as the specular power. A missing texture leaves the previous shader in place.
	 * mode is not read here.
	 */
	protected final void prepareElement(RenderElement element, int mode, SolverState camera, Light light, Shader[] capShader, Shader[] sideShader)
	{
		int power = (int)light.getSpotAngle();
		if (element.getTexture1() != null)
			capShader[0] = new Integrator(new TextureSampler(element.getTexture1()), camera, light, power);
		if (element.getTexture2() != null)
			sideShader[0] = element.getTexture2() == element.getTexture1()
				? capShader[0]
				: new Integrator(new TextureSampler(element.getTexture2()), camera, light, power);
	}

	/**
	 * Reads a texture's colour at (u, v) in 0..1 (nearest pixel, clamped to the edges). The pixels
	 * are read from the bitmap on first use and again after step; clearForces releases them and
	 * setMass sets the opacity the colours are multiplied by.
	 */
	static final class TextureSampler implements Solver
	{
		private final Bitmap2 texture;
		private int[] pixels;
		private float opacity = 1;

		TextureSampler(Bitmap2 texture)
		{
			this.texture = texture;
		}

		@Override
		public void step()
		{
			pixels = texture.getArgbPixels();
		}

		@Override
		public void setMass(float mass)
		{
			opacity = mass;
		}

		@Override
		public void resolveContact(float u, float v, Transform[] transform)
		{
			if (pixels == null)
				step();
			int w = texture.getWidth();
			int h = texture.getHeight();
			int x = Math.max(0, Math.min(w - 1, (int)(u * w)));
			int y = Math.max(0, Math.min(h - 1, (int)(v * h)));
			Transform color = Transform.fromArgb(pixels[y * w + x]);
			transform[0] = new Transform(color.getR(), color.getG(), color.getB(), color.getA() * opacity);
		}

		@Override
		public void clearForces()
		{
			pixels = null;
		}
	}

	/**
	 * The x scale of the target's graphics, 1 without a target.
	 */
	private static float deviceScale(RenderGraphics renderer)
	{
		if (renderer == null || renderer.getGraphics() == null)
			return 1;
		return Math.abs(renderer.getGraphics().getTransform().getElements()[0]);
	}

	/**
	 * True when the path has at most one figure.
	 */
	public static boolean isSimplePath(LineGeometry path)
	{
		byte[] types = path.getPathTypes();
		int figures = 0;
		for (int i = 0; i < types.length; i++)
		{
			if ((types[i] & LineGeometry.TYPE_MASK) == LineGeometry.START && ++figures > 1)
				return false;
		}
		return true;
	}

	/**
	 * One path a figure, each with the path's fill mode.
	 */
	public static List<LineGeometry> splitPaths(LineGeometry path)
	{
		PointF2[] points = path.getPathPoints();
		byte[] types = path.getPathTypes();
		List<LineGeometry> result = new List<LineGeometry>();
		int start = 0;
		for (int i = 1; i <= points.length; i++)
		{
			if (i == points.length || (types[i] & LineGeometry.TYPE_MASK) == LineGeometry.START)
			{
				PointF2[] figurePoints = new PointF2[i - start];
				byte[] figureTypes = new byte[i - start];
				System.arraycopy(points, start, figurePoints, 0, figurePoints.length);
				System.arraycopy(types, start, figureTypes, 0, figureTypes.length);
				result.addItem(new LineGeometry(figurePoints, figureTypes, path.getFillMode()));
				start = i;
			}
		}
		return result;
	}

	/**
	 * How far an arrowhead reaches out: half its bounds, at most the shape size; zero without an
	 * arrowhead (style 0 or no geometry).
	 */
	public static Vector2 lengthUpdate(LineGeometry arrowhead, byte style, Vector2 size)
	{
		if (style == 0 || arrowhead == null || arrowhead.getPointCount() == 0)
			return new Vector2(0, 0);
		RectangleF bounds = arrowhead.getBounds();
		return new Vector2(
			Math.min(bounds.getWidth() / 2, Math.abs(size.getX())),
			Math.min(bounds.getHeight() / 2, Math.abs(size.getY())));
	}

	/**
	 * A flat rectangle at z over the bounds, around the centre (y turned up), facing +z and, when
	 * twoSided, -z too. The texture spans the rectangle; the matrix moves the corners (in slide
	 * units from the centre), so a mirroring matrix mirrors the texture.
	 */
	public static MeshSink createTextPlaneModel(Vector2 center, float z, RectangleF bounds, boolean twoSided, AffineMatrix matrix)
	{
		float[] m = matrix.getElements();
		float[][] corners = {
			{ bounds.getX(), bounds.getY() },
			{ bounds.getX() + bounds.getWidth(), bounds.getY() },
			{ bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() },
			{ bounds.getX(), bounds.getY() + bounds.getHeight() } };
		Vector2[] uv = { new Vector2(0, 0), new Vector2(1, 0), new Vector2(1, 1), new Vector2(0, 1) };
		Vector3[] vertices = new Vector3[4];
		Vector3[] normals = new Vector3[4];
		for (int i = 0; i < 4; i++)
		{
			float dx = corners[i][0] - center.getX();
			float dy = corners[i][1] - center.getY();
			float mx = dx * m[0] + dy * m[2] + m[4];
			float my = dx * m[1] + dy * m[3] + m[5];
			vertices[i] = new Vector3(mx, -my, z);
			normals[i] = new Vector3(0, 0, 1);
		}
		// corners run clockwise on the slide, so counter-clockwise with y up
		int[] front = { 0, 3, 2, 0, 2, 1 };
		boolean mirrored = m[0] * m[3] - m[1] * m[2] < 0;
		if (mirrored)
			front = new int[] { 0, 2, 3, 0, 1, 2 };
		int[] triangles = front;
		if (twoSided)
		{
			triangles = new int[12];
			for (int i = 0; i < 6; i++)
			{
				triangles[i] = front[i];
				triangles[6 + i] = front[5 - i];
			}
		}
		MeshData mesh = new MeshData(2);
		mesh.setVertices(vertices);
		mesh.setNormals(normals);
		mesh.setTriangles(triangles);
		mesh.setTexCoords(uv);
		MeshSink model = new MeshSink();
		model.addMesh(mesh);
		return model;
	}

	public final void renderScene(RenderContext context, GeometryShape shape, List<RenderElement> elements, Matrix view, Vector2 center, Vector3 extents, int bevelMode, float[] camera)
	{
		renderScene(context.owner, shape, elements, view, center, extents, bevelMode, camera);
	}

	/**
	 * Draws the elements flat into a bitmap covering center +- extents and puts it on the target.
	 * Of each model only the cap triangles that face the viewer (+z) are drawn, with the
	 * element's front texture (its side texture when it has none) spread over their bounds;
	 * elements go from the farthest (lowest mean z) to the nearest. The view matrix, bevel mode and
	 * camera are not applied by this stand-in.
	 */
	public final void renderScene(RenderGraphics renderer, GeometryShape shape, List<RenderElement> elements, Matrix view, Vector2 center, Vector3 extents, int bevelMode, float[] camera)
	{
		float ex = Math.abs(extents.getX());
		float ey = Math.abs(extents.getY());
		float s = deviceScale(renderer) * ownsBitmap;
		int width = (int)Math.ceil(2 * ex * s);
		int height = (int)Math.ceil(2 * ey * s);
		if (width <= 0 || height <= 0)
			return;

		java.util.ArrayList<LineGeometry> faces = new java.util.ArrayList<LineGeometry>();
		java.util.ArrayList<Bitmap2> textures = new java.util.ArrayList<Bitmap2>();
		java.util.ArrayList<Float> depths = new java.util.ArrayList<Float>();
		for (int e = 0; e < elements.size(); e++)
		{
			RenderElement element = elements.get_Item(e);
			Bitmap2 texture = element.getTexture1() != null ? element.getTexture1() : element.getTexture2();
			if (texture == null || element.getModel() == null)
				continue;
			LineGeometry face = new LineGeometry(1);
			float zSum = 0;
			int count = 0;
			for (MeshData mesh : element.getModel().getMeshes())
			{
				if (mesh.getCount() != 2)
					continue;
				Vector3[] v = mesh.getVertices();
				int[] t = mesh.getTriangles();
				for (int i = 0; i + 2 < t.length; i += 3)
				{
					Vector3 a = v[t[i]];
					Vector3 b = v[t[i + 1]];
					Vector3 c = v[t[i + 2]];
					float normalZ = (b.getX() - a.getX()) * (c.getY() - a.getY()) - (b.getY() - a.getY()) * (c.getX() - a.getX());
					if (normalZ <= 0)
						continue;
					face.addPolygon(new PointF2[] {
						new PointF2((a.getX() + ex) * s, (ey - a.getY()) * s),
						new PointF2((b.getX() + ex) * s, (ey - b.getY()) * s),
						new PointF2((c.getX() + ex) * s, (ey - c.getY()) * s) });
					zSum += a.getZ() + b.getZ() + c.getZ();
					count += 3;
				}
			}
			if (count == 0)
				continue;
			float depth = zSum / count;
			int at = 0;
			while (at < depths.size() && depths.get(at) <= depth)
				at++;
			faces.add(at, face);
			textures.add(at, texture);
			depths.add(at, depth);
		}
		if (faces.isEmpty())
			return;

		Bitmap2 scene = new Bitmap2(width, height, 2498570);
		try
		{
			ImageWrapper graphics = ImageWrapper.fromImage(scene);
			try
			{
				graphics.clear(ArgbColor.TRANSPARENT);
				graphics.setSmoothingMode(4);
				for (int i = 0; i < faces.size(); i++)
				{
					LineGeometry face = faces.get(i);
					Bitmap2 texture = textures.get(i);
					RectangleF box = face.getBounds();
					TextureBrush brush = new TextureBrush(texture);
					try
					{
						brush.transform(new com.aspose.slides.internal.drawing2d.Matrix(
							box.getWidth() / texture.getWidth(), 0, 0, box.getHeight() / texture.getHeight(),
							box.getX(), box.getY()), 0);
						graphics.fillPath(brush, face);
					}
					finally
					{
						brush.dispose();
					}
				}
			}
			finally
			{
				graphics.dispose();
			}
			renderer.drawQuad(scene,
				Math.round(center.getX() - ex),
				Math.round(center.getY() - ey),
				Math.round(2 * ex),
				Math.round(2 * ey));
		}
		finally
		{
			scene.dispose();
		}
	}
}
