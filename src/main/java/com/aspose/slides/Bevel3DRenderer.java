/*
 * Draws a text frame's text as extruded, optionally bevelled 3-D meshes. renderShape3D needs
 * non-empty text and a camera from the shape or the text. It drops bevels that are too small,
 * builds the camera matrix and lays the text out as one path per glyph run. Each path becomes a
 * mesh whose front and side textures come from the portion's fill and line formats. When any
 * portion has effects, a flat bitmap of the text is added as a plane in front of the extrusion.
 * All elements are passed to renderScene with extents grown to cover every element's bounds under
 * the camera.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.extrusion.BevelSet;
import com.aspose.slides.internal.extrusion.Geometry;
import com.aspose.slides.internal.extrusion.MeshSink;
import com.aspose.slides.internal.extrusion.Matrix;
import com.aspose.slides.internal.extrusion.UniTriangulator;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.internal.extrusion.Vector3;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;

class Bevel3DRenderer extends BaseRenderer
{
	/**
	 * Bevels whose width or height is 1 or less are removed.
	 */
	private final static Vector2 minBevelSize = new Vector2(1, 1);
	/**
	 * Shapes narrower and lower than 8 in both directions lose both bevels.
	 */
	private final static Vector2 minShapeSize = new Vector2(8, 8);


	public Bevel3DRenderer(float dpi)
	{
		super(dpi, 100);
	}

	/**
	 * Returns true at the first portion whose effective effect format is not "no effects"; a null
	 * frame or one without portions gives false.
	 */
	public static boolean hasAnyEffect(TextFrame frame)
	{
		if (frame == null)
			return false;

		for (IParagraph p : frame.getParagraphs())
		{
			for (IPortion f : p.getPortions())
			{
				if (!f.getPortionFormat().getEffective().getEffectFormat().isNoEffects())
					return true;
			}
		}

		return false;
	}

	public static boolean hasFrontBevel(TextFrame frame)
	{
		Shape3DBaseSettings s3d = getTextShape3DSettings(frame);
		return s3d != null && s3d.getFrontBevel() != null;
	}

	/**
	 * Draws the text of the frame in 3-D (renderShape3D), in the form the special text renderer
	 * calls it.
	 */
	public final boolean renderBevel(RenderGraphics renderer, FormatContext ctx, GeometryShape geometryShape, TextFrame txtFrame)
	{
		return renderShape3D(renderer, ctx, geometryShape, txtFrame);
	}

	public final boolean renderShape3D(
		final RenderGraphics baseRenderer,
		FormatContext ctx,
		GeometryShape geometryShape, TextFrame txtFrame)
	{
		if (StringUtil.isNullOrEmpty(txtFrame.getRawText()))
			return false;

		// The shape camera wins over the text camera, both for the matrix and for centring the
		// viewport on the shape.
		CameraBaseSettings cr = getCameraSettings(geometryShape);
		CameraBaseSettings cl = getTextCameraSettings(txtFrame);
		if (cl == null && cr == null)
			return false;

		Shape3DBaseSettings shape3DBaseSettings = getShape3DSettings(geometryShape);
		Shape3DBaseSettings shape3DBaseSettings2 = getTextShape3DSettings(txtFrame);

		// Stays true without text 3-D settings, and is passed to buildCameraMatrix.
		boolean noFrontBevel = true;
		if (shape3DBaseSettings2 != null)
		{
			// Both sides must be small: a 6x6 shape loses its bevels, a 6x20 shape keeps them.
			if (geometryShape.getWidth() < minShapeSize.getX() &&
				geometryShape.getHeight() < minShapeSize.getY())
			{
				shape3DBaseSettings2.setFrontBevel(null);
				shape3DBaseSettings2.setBackBevel(null);
			}
			else
			{
				// For example a front bevel of width 1 and height 6 is removed, since its width is
				// not above 1.
				if (shape3DBaseSettings2.getFrontBevel() != null &&
					(shape3DBaseSettings2.getFrontBevel().getWidth() <= minBevelSize.getX() ||
						shape3DBaseSettings2.getFrontBevel().getHeight() <= minBevelSize.getY()))
					shape3DBaseSettings2.setFrontBevel(null);

				if (shape3DBaseSettings2.getBackBevel() != null &&
					(shape3DBaseSettings2.getBackBevel().getWidth() <= minBevelSize.getX() ||
						shape3DBaseSettings2.getBackBevel().getHeight() <= minBevelSize.getY()))
					shape3DBaseSettings2.setBackBevel(null);
			}

			noFrontBevel = shape3DBaseSettings2.getFrontBevel() == null;
		}

		float[] cameraMatrix;
		if (cr != null)
			cameraMatrix = buildCameraMatrix(
				cr.getPresetType(),
				cr.getRotation(),
				cr.getFov(), noFrontBevel);
		else
			cameraMatrix = buildCameraMatrix(
				cl.getPresetType(),
				cl.getRotation(),
				cl.getFov(),
				noFrontBevel);

		if (cameraMatrix == null)
			return false;

		float extrusionH = shape3DBaseSettings2 != null ? shape3DBaseSettings2.getExtrusionH() : 0;
		// The camera sits at the shape's z plus the extrusion depth only when the shape has both
		// 3-D settings and a camera; otherwise it is 0.
		float camZ = shape3DBaseSettings != null && cr != null ?
			+shape3DBaseSettings.getZ() + extrusionH :
			0;

		Nullable<ArgbColor> extrusionColor =
			(shape3DBaseSettings2 != null ? shape3DBaseSettings2.getExtrusionColor() : new Nullable<ArgbColor>())
				.copy();

		int bevelMode = getBevelColorMode(shape3DBaseSettings2, false);
		// Extrusion is colourized only with an explicit extrusion colour and a bevel colour mode
		// of 2 or 3.
		boolean colorizeExtrusion =
			Nullable.valuesNotEqual(extrusionColor, null) &&
				(bevelMode == 2 ||
					bevelMode == 3);
		Matrix cam = createViewMatrix(cameraMatrix).copy();

		AffineMatrix txtMatrix = txtFrame.getTextTransform(ctx);
		RectangleF txtPos = new RectangleF();
		// Single-element arrays serve as out parameters, read back right after each call.
		List<TextParam>[] ppResultsRef = new List[] {null};
		RectangleF[] txtPosRef = new RectangleF[] {txtPos};
		LineGeometry[] textGeometry =
			ShapeTextRenderer.layoutShapeText(
				baseRenderer,
				ctx,
				geometryShape,
				txtFrame,
				txtMatrix,
				ppResultsRef,
				txtPosRef);
		List<TextParam> ppResults = ppResultsRef[0];
		txtPos = txtPosRef[0];

		if (textGeometry == null || textGeometry.length == 0)
			return false;

		RectangleF regionBounds = new RectangleF();
		ShapeFrame[] regionRef = new ShapeFrame[] {null};
		RectangleF[] region_boundsRef = new RectangleF[] {regionBounds};
		float[] offsetxRef = new float[] {0};
		float[] offsetyRef = new float[] {0};
		float[] wRef = new float[] {0};
		float[] hRef = new float[] {0};
		txtFrame.getTextRegion(regionRef,
			region_boundsRef, offsetxRef, offsetyRef,
			wRef, hRef, null);
		ShapeFrame region = regionRef[0];
		regionBounds = region_boundsRef[0];
		float offsetx = offsetxRef[0];
		float offsety = offsetyRef[0];
		float w = wRef[0];
		float h = hRef[0];


		// text generated size
		Vector2 textTotalMapViewportSize = new Vector2();
		RectangleF textGeneratedBounds = new RectangleF();

		// Unclipped text centres on the text layout box, placed at the region offset plus the
		// inset offset; with a shape camera it centres on the shape, e.g. a shape at (100,50)
		// sized 200x100 gives (200,100).
		if (!txtFrame.isClipped())
		{
			PointF2 tf = txtFrame.getTextLayout().getInset().getOffset();

			//Create the viewport from the interval rectangle
			Vector2 textInitialPos = new Vector2(
				geometryShape.getX() + offsetx + tf.coordX,
				geometryShape.getY() + offsety + tf.coordY);
			Vector2 textViewportSize = new Vector2(
				txtFrame.getTextLayout().getWidth(),
				 txtFrame.getTextLayout().getHeight());

			Vector2 textViewportPos =
				cr != null ?
					new Vector2(
						geometryShape.getX() + geometryShape.getWidth() / 2,
						geometryShape.getY() + geometryShape.getHeight() / 2) :
					new Vector2(
						textInitialPos.getX() + textViewportSize.getX() / 2,
						textInitialPos.getY() + textViewportSize.getY() / 2);


			textViewportPos.copyTo(textTotalMapViewportSize);

			new RectangleF(
				textInitialPos.getX(),
				textInitialPos.getY(),
				textViewportSize.getX(),
				textViewportSize.getY())
				.copyTo(textGeneratedBounds);
		}
		else
		{
			Vector2 textViewportPos =
				cr == null ?
					new Vector2(
						txtPos.getX() + txtPos.getWidth() / 2,
						txtPos.getY() + txtPos.getHeight() / 2) :
					new Vector2(
						geometryShape.getX() + geometryShape.getWidth() / 2,
						geometryShape.getY() + geometryShape.getHeight() / 2);


			textViewportPos.copyTo(textTotalMapViewportSize);

			txtPos.copyTo(textGeneratedBounds);
		}

		// Start as half the text size and the extrusion depth, then only grow as elements are
		// added.
		Vector3 textExtents = new Vector3(
			txtPos.getWidth() / 2,
			txtPos.getHeight() / 2,
			extrusionH
		);

		List<BaseRenderer.RenderElement> renderElements = new List<>();
		for (int i = 0; i < textGeometry.length; i++)
		{
			LineGeometry path = textGeometry[i];
			// Empty paths are skipped, but ppResults is still read by i, so text parameters stay
			// aligned with textGeometry.
			if (path.getSegmentCount() == 0) continue;

			BaseRenderer.RenderElement re = new BaseRenderer.RenderElement();
			TextParam pp = ppResults.get_Item(i);

			// Gradients of fill type 2 take the bounds of the whole text block, so they span all
			// lines instead of each path.
			if (pp.getFillRenderable().getFillType() == 2)
				pp.getFillRenderable().setGradientBounds(textGeneratedBounds.toBounds());

			if (pp.getLineFormat().fillFormat.getFillType() == 2)
				pp.getLineFormat().fillFormat.setGradientBounds(textGeneratedBounds.toBounds());

			// Outer
			{
				ShapeRenderable fillFormat = pp.getFillRenderable();
				// The front texture is solid from the pattern fore colour for fill type 1, a fill
				// texture for other types, and absent for 0 and -1.
				if (fillFormat != null && fillFormat.getFillType() != 0 &&
					fillFormat.getFillType() != -1)
				{
					re.setTexture1(
						fillFormat.getFillType() == 1
							? createSolidTexture(
							fillFormat.getPatternForeColor().toArgb())
							: createFillTexture(baseRenderer, path,
							fillFormat));
				}

				// The side texture is the extrusion colour when one is set, otherwise the same as
				// the front.
				re.setTexture2(Nullable.valuesNotEqual(extrusionColor, null) ?
					createSolidTexture(extrusionColor.getValue().toArgb()) :
					re.getTexture1());
			}
			// Extrusion
			if (Nullable.valuesEqual(extrusionColor, null))
			{
				// render extrusion only when line is visible
				LineFormatState lineFrmt = pp.getLineFormat();
				if (lineFrmt != null && lineFrmt.isFillVisible() &&
					lineFrmt.getFillFormatSource() != null &&
					lineFrmt.getFillFormatSource().getFillType() != 0 &&
					lineFrmt.getFillFormatSource().getFillType() != -1)
				{
					lineFrmt.getFillSource().toArgb();
					re.setTexture2(lineFrmt.getFillFormatSource().getFillType() == 1
						? createSolidTexture(
						lineFrmt.getFillSource().toArgb())
						: createFillTexture(
						baseRenderer, path,
						lineFrmt.getFillFormatSource()));
				}

				if (re.getTexture1() == null)
					re.setTexture1(re.getTexture2());
			}


			// Elements with neither texture would draw nothing, so no mesh is built for them.
			if (re.getTexture1() == null && re.getTexture2() == null)
				continue;

			UniTriangulator bevelFront = null, bevelBack = null;
			float fontScale = pp.getFontScale();
			// Bevels are built only for a font scale of 40 or more; a bevel type missing from
			// bevelPairs gives no bevel on that side.
			if (fontScale >= 40 && shape3DBaseSettings2 != null)
			{
				if (shape3DBaseSettings2.getFrontBevel() != null)
				{
					BevelPair[] bevelPairRef = new BevelPair[] {null};
					boolean found = bevelPairs.tryGetValue(shape3DBaseSettings2.getFrontBevel().getBevelType(),
						bevelPairRef);
					BevelPair bevelPair = bevelPairRef[0];
					if (found)
						bevelFront = new UniTriangulator(
							(float)shape3DBaseSettings2.getFrontBevel().getWidth(),
							(float)shape3DBaseSettings2.getFrontBevel().getHeight(),
							bevelPair.getPoints(),
							bevelPair.getFlags());
				}

				if (shape3DBaseSettings2.getBackBevel() != null)
				{
					BevelPair[] bevelPairRef = new BevelPair[] {null};
					boolean found = bevelPairs.tryGetValue(shape3DBaseSettings2.getBackBevel().getBevelType(),
						bevelPairRef);
					BevelPair bevelPair = bevelPairRef[0];
					if (found)
						bevelBack = new UniTriangulator(
							(float)shape3DBaseSettings2.getBackBevel().getWidth(),
							(float)shape3DBaseSettings2.getBackBevel().getHeight(),
							bevelPair.getPoints(),
							bevelPair.getFlags());
				}
			}

			// No BevelSet is made when both sides lack a bevel, so the mesh is a plain extrusion.
			BevelSet bevels =
				bevelFront == null && bevelBack == null ? null : new BevelSet(bevelFront, bevelBack);

			re.setMeshTypeMask(6);
			re.setNormalSmoothingMode(0);
			re.setModel(new MeshSink(
				path, camZ, extrusionH,
				re.getMeshTypeMask(),
				re.getNormalSmoothingMode(),
				bevels, colorizeExtrusion, false,
				new Nullable<Vector2>(textTotalMapViewportSize.copy())));

			renderElements.addItem(re);

			Vector3 tmin = new Vector3();
			Vector3 tmax = new Vector3();
			Vector3[] tminRef = new Vector3[] {tmin};
			Vector3[] tmaxRef = new Vector3[] {tmax};
			// Each axis extent grows to the largest absolute bound under the camera, e.g. x extent
			// 50 with bounds -70 and 60 becomes 70.
			re.getModel().computeBounds(
				cam.copy(), tminRef,
				tmaxRef);
			tmin = tminRef[0];
			tmax = tmaxRef[0];

			textExtents.setX(
				Geometry.max(
					textExtents.getX(),
					MathUtil.abs(tmin.getX()),
					MathUtil.abs(tmax.getX())));
			textExtents.setY(
				Geometry.max(
					textExtents.getY(),
					MathUtil.abs(tmin.getY()),
					MathUtil.abs(tmax.getY())));
			textExtents.setZ(
				Geometry.max(
					textExtents.getZ(),
					MathUtil.abs(tmin.getZ()),
					MathUtil.abs(tmax.getZ())));
		}

		// Effects cannot be meshed, so the text is rendered once to a bitmap and shown as a
		// textured plane.
		if (hasAnyEffect(txtFrame))
		{
			RectangleF noEffectTxtPos = new RectangleF();

			Bitmap2 bitmap = null;
			ShapeTextRenderer textFrameRenderer = new ShapeTextRenderer(null);
			try
			{
				RectangleF[] noEffectTxtPosRef = new RectangleF[] {noEffectTxtPos};
				bitmap = textFrameRenderer.renderTextBitmapOpts(ctx, geometryShape, txtFrame,
					noEffectTxtPosRef, true);
				noEffectTxtPos = noEffectTxtPosRef[0];
			}
			finally
			{
				// Disposed in finally so the temporary renderer is released even if bitmap
				// rendering throws.
				textFrameRenderer.dispose();
			}

			// Centred like the meshes: on the shape with a shape camera, else on the bitmap's own
			// text box.
			Vector2 textViewportPos =
				cr == null ?
					new Vector2(
						noEffectTxtPos.getX() + noEffectTxtPos.getWidth() / 2,
						noEffectTxtPos.getY() + noEffectTxtPos.getHeight() / 2) :
					new Vector2(
						geometryShape.getX() + geometryShape.getWidth() / 2,
						geometryShape.getY() + geometryShape.getHeight() / 2);


			{
				RenderElement re = new BaseRenderer.RenderElement();
				re.setTexture1(bitmap);
				re.setTexture2(bitmap);

				AffineMatrix txtMap = new AffineMatrix();
				// Places the plane in front of the extrusion, e.g. camZ 30, extrusion 10 and front
				// bevel height 4 give z 16.
				float z = (camZ - extrusionH);
				if (shape3DBaseSettings2 != null && shape3DBaseSettings2.getFrontBevel() != null)
					z -= (float)shape3DBaseSettings2.getFrontBevel().getHeight();

				re.setModel(createTextPlaneModel(
					textViewportPos.copy(),
					z,
					noEffectTxtPos.toBounds(),
					false,
					txtMap));

				Vector3 tmin = new Vector3();
				Vector3 tmax = new Vector3();
				Vector3[] tminRef = new Vector3[] {tmin};
				Vector3[] tmaxRef = new Vector3[] {tmax};
				re.getModel().computeBounds(
					cam.copy(), tminRef,
					tmaxRef);
				tmin = tminRef[0];
				tmax = tmaxRef[0];

				textExtents.setX(
					Geometry.max(
						textExtents.getX(),
						MathUtil.abs(tmin.getX()),
						MathUtil.abs(tmax.getX())));
				textExtents.setY(
					Geometry.max(
						textExtents.getY(),
						MathUtil.abs(tmin.getY()),
						MathUtil.abs(tmax.getY())));
				textExtents.setZ(
					Geometry.max(
						textExtents.getZ(),
						MathUtil.abs(tmin.getZ()),
						MathUtil.abs(tmax.getZ())));

				renderElements.addItem(re);
			}
		}

		// Returns true without drawing when every path lacked textures and no effect plane was
		// added.
		if (renderElements.size() == 0)
			return true;

		// Copies of the camera, centre and extents are passed so the scene cannot change this
		// method's values.
		renderScene(
			baseRenderer,
			geometryShape,
			renderElements,
			cam.copy(),
			textTotalMapViewportSize.copy(),
			textExtents.copy(),
			bevelMode,
			cameraMatrix);

		return true;
	}
}
