/*
 * Turns each outline element of a shape into a 3D extruded mesh and passes the meshes, with a
 * camera view matrix and a lighting mode, to the inherited renderScene. Bevels that fail the size
 * checks are dropped first, and then the camera matrices are built. For each element that has
 * points, the code picks a face texture (texture1) and a side texture (texture2) from its fill,
 * its line and the extrusion color, widens stroke-only paths into outlines, and records which mesh
 * parts to build. The collected elements are meshed with one shared BevelSet and center. The
 * half-extent box bboxAxis grows to cover every transformed model, the effects plane included,
 * before the scene is drawn.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Builds extrusion meshes from the shape's elements, with optional front and back bevels and one
 * flat element for glow, shadow and reflection, then hands them to renderScene for drawing.
 */
class ExtrusionRenderer extends BaseRenderer
{
	public ExtrusionRenderer(float dpi)
	{
		super(dpi, 100.0F);
	}

	/**
	 * Smallest bevel size that is kept. A bevel whose width or height is below 1 is removed before
	 * meshing.
	 */
	private static final com.aspose.slides.internal.extrusion.Vector2 minBevelSize = new com.aspose.slides.internal.extrusion.Vector2(1.0F, 1.0F);
	/**
	 * A shape loses both bevels only when its width and its height are both below 8. If either
	 * side is 8 or more, the bevels stay and face the per-bevel minBevelSize checks instead.
	 */
	private static final com.aspose.slides.internal.extrusion.Vector2 minShapeSizeForBevel = new com.aspose.slides.internal.extrusion.Vector2(8.0F, 8.0F);

	/**
	 * Returns false when there are no elements, no camera settings or no camera matrices.
	 * Otherwise it returns true, even when no element gets a texture and nothing is drawn. Bevels
	 * that fail the size checks are cleared on the settings object that getShape3DSettings
	 * returns.
	 */
	public final boolean renderElements(RenderGraphics renderer, FormatContext formatContext, GeometryShape shape, ShapeElement[] elements, ShapeFrame frame, IFillParamSource fillSource, Shape[] refGroupShapes)
	{
		if (elements.length == 0)
		{
			return false;
		}

		CameraBaseSettings cameraSettings = getCameraSettings(shape);
		if (cameraSettings == null)
		{
			return false;
		}

		Shape3DBaseSettings shape3DSettings = getShape3DSettings(shape);

		boolean backfaceCullingEnabled = true;
		if (shape3DSettings != null)
		{
			// Both sides must be small. A 5 by 20 shape keeps its bevels here and only faces the
			// per-bevel checks below.
			if (shape.getWidth() < minShapeSizeForBevel.getX() && shape.getHeight() < minShapeSizeForBevel.getY())
			{
				shape3DSettings.setFrontBevel(null);
				shape3DSettings.setBackBevel(null);
			}
			else
			{
				// A front bevel of width 0.5 and height 3 fails the width test and is dropped.
				if (shape3DSettings.getFrontBevel() != null && (shape3DSettings.getFrontBevel().getWidth() < minBevelSize.getX() || shape3DSettings.getFrontBevel().getHeight() < minBevelSize.getY()))
				{
					shape3DSettings.setFrontBevel(null);
				}

				if (shape3DSettings.getBackBevel() != null && (shape3DSettings.getBackBevel().getWidth() < minBevelSize.getX() || shape3DSettings.getBackBevel().getHeight() < minBevelSize.getY()))
				{
					shape3DSettings.setBackBevel(null);
				}
			}
			// Back-face culling is turned off whenever a front bevel survives. With no 3D settings
			// it stays on.
			backfaceCullingEnabled = shape3DSettings.getFrontBevel() == null;
		}

		// A null result means the camera preset gave no matrices, so the shape is not rendered in
		// 3D.
		float[] presetMatrices = buildCameraMatrix(cameraSettings.getPresetType(), cameraSettings.getRotation(), cameraSettings.getFov(), backfaceCullingEnabled);
		if (presetMatrices == null)
		{
			return false;
		}

		// Without 3D settings both depth and tripleDepth are 0.
		float depth = shape3DSettings != null ? shape3DSettings.getExtrusionH() : 0;
		float tripleDepth = shape3DSettings != null ? shape3DSettings.getZ() : 0;
		// With no settings an empty Nullable is used, so bevelColor has no value and the side
		// texture falls back to the face texture.
		com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor> bevelColor = (shape3DSettings != null ? shape3DSettings.getExtrusionColor() : new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.graphics.ArgbColor>()).copy();
		int lightRigType = getBevelColorMode(shape3DSettings, false);
		// Special lighting needs both an extrusion color and a mode of 2 or 3 from
		// getBevelColorMode.
		boolean useSpecialLighting = com.aspose.slides.ms.System.Nullable.valuesNotEqual(bevelColor, null) && (lightRigType == 2 || lightRigType == 3);
		com.aspose.slides.internal.extrusion.Matrix matrix = createViewMatrix(presetMatrices).copy();
		// Scratch array of six slots, passed to getBackgroundRender for every element.
		ShapeRenderable[] renderableStack = new ShapeRenderable[6];

		final List<RenderElement> renderElements = new List<RenderElement>();

		// scale ends as the largest of 1 and each widened stroke's smaller bounding side. It later
		// sizes the effects texture.
		float scale = 1;
		// Holds the arrowhead offset of the last stroke-only element. It moves the center only
		// when exactly one element is rendered, and it translates the effects material.
		com.aspose.slides.internal.extrusion.Vector2 textureOffset = new com.aspose.slides.internal.extrusion.Vector2(0.0F, 0.0F);
		ShapeRenderable renderable;
		{
			// Flip matrix applied to the element paths
			final com.aspose.slides.internal.drawingaliases.MatrixAlias transformMatrix = new com.aspose.slides.internal.drawingaliases.MatrixAlias(frame.getFlipH() == 1 ? -1.0F : 1.0F, 0.0F, 0.0F, frame.getFlipV() == 1 ? -1.0F : 1.0F, frame.getFlipH() == 1 ? 2 * frame.getCenterX() : 0.0F, frame.getFlipV() == 1 ? 2 * frame.getCenterY() : 0.0F);
			// Elements with no points are skipped and add nothing.
			for (ShapeElement element : elements)
			{
				if (element.getGeometry().getPointCount() != 0)
				{
					RenderElement renderElement = new RenderElement();
					LineFormatState lineFormat = shape.getPathLineFormat(frame, renderer.getStateCopy(), element.getGeometry(), refGroupShapes, formatContext);
					boolean needsFillMesh = false;
					// With a fill source of 0 no background render is requested, so texture1 stays
					// null unless the outline supplies one.
					if (element.getFillSource() != 0)
					{
						renderable = shape.getBackgroundRender(renderer, frame, element.getGeometry(), renderableStack, element.getFillSource(), fillSource, refGroupShapes, formatContext);
						// Only renderables whose getFillType() is neither 0 nor -1 get a fill mesh. A
						// value of 1 takes the createSolidTexture texture, unless a stroke wider than 1
						// combines fill and line through createFillLineTexture.
						if (renderable != null && renderable.getFillType() != 0 && renderable.getFillType() != -1)
						{
							needsFillMesh = true;
							renderElement.setTexture1(renderable.getFillType() != 0 && element.getStrokeSource() != 0 && lineFormat != null && lineFormat.isFillVisible() && lineFormat.getWidth() > 1 ? createFillLineTexture(renderer, element.getGeometry(), renderable, lineFormat) : (renderable.getFillType() != 1 ? createFillTexture(renderer, element.getGeometry(), renderable) : createSolidTexture(renderable.getPatternForeColor().toArgb())));
						}
					}

					// texture2 is the side texture: a solid texture in the extrusion color when
					// that color is set, else the face texture itself, which may still be null
					// here.
					renderElement.setTexture2(com.aspose.slides.ms.System.Nullable.valuesNotEqual(bevelColor, null) ? createSolidTexture(bevelColor.getValue().toArgb()) : renderElement.getTexture1());
					// The outline is used only when the element has a stroke source, the line fill
					// is visible, and the line fill type is neither 0 nor -1.
					if (element.getStrokeSource() != 0 && lineFormat != null && lineFormat.isFillVisible() && lineFormat.getFillFormatSource() != null && lineFormat.getFillFormatSource().getFillType() != 0 && lineFormat.getFillFormatSource().getFillType() != -1)
					{
						// With an extrusion color the sides keep that color. The outline only
						// becomes texture1, and only when the element has no fill texture.
						if (com.aspose.slides.ms.System.Nullable.valuesNotEqual(bevelColor, null))
						{
							// outline based on mesh
							if (renderElement.getTexture1() == null)
							{
								com.aspose.slides.internal.graphics.Bitmap2 outlineTexture;
								// Any fill type other than 1 is drawn into a texture of the
								// widened stroke. The geometry is cloned first so the element's
								// own path is not widened.
								if (lineFormat.getFillFormatSource().getFillType() != 1)
								{
									com.aspose.slides.internal.drawing.StrokeBuilder lineShape = lineFormat.createLineShape();
									lineShape.setAlignment(0);
									com.aspose.slides.internal.drawing2d.LineGeometry strokePath = element.getGeometry().deepClone();
									com.aspose.slides.internal.util.GraphicsHelper.widenPath(strokePath, lineShape);
									outlineTexture = createPathTexture(renderer, strokePath, lineFormat.getFillFormatSource(), null, transformMatrix);
								}
								else
								{
									outlineTexture = createSolidTexture(lineFormat.getFillSource().toArgb());
								}
								renderElement.setTexture1(outlineTexture);
							}
						}
						else
						{
							// Without an extrusion color the outline texture replaces the side
							// texture. It also becomes the face texture when there is no fill
							// texture.
							com.aspose.slides.internal.graphics.Bitmap2 outlineTexture;
							if (lineFormat.getFillFormatSource().getFillType() != 1)
							{
								com.aspose.slides.internal.drawing.StrokeBuilder lineShape = lineFormat.createLineShape();
								lineShape.setAlignment(0);
								com.aspose.slides.internal.drawing2d.LineGeometry strokePath = element.getGeometry().deepClone();
								com.aspose.slides.internal.util.GraphicsHelper.widenPath(strokePath, lineShape);
								outlineTexture = createPathTexture(renderer, strokePath, lineFormat.getFillFormatSource(), null, transformMatrix);
							}
							else
							{
								outlineTexture = createSolidTexture(lineFormat.getFillSource().toArgb());
							}
							renderElement.setTexture2(outlineTexture);
							if (renderElement.getTexture1() == null)
							{
								renderElement.setTexture1(renderElement.getTexture2());
							}
						}
					}

					// An element with neither texture produces no mesh.
					if (renderElement.getTexture1() != null || renderElement.getTexture2() != null)
					{
						// The path is cloned before the flip is applied, so the element's own
						// geometry stays unflipped.
						com.aspose.slides.internal.drawing2d.LineGeometry path = element.getGeometry().deepClone();
						path.transform(transformMatrix);
						renderElement.setProcessedPaths(new List<>());
						renderElement.getProcessedPaths().addItem(path);

						// The mesh mask starts at 4 and gains 2 when there is a fill mesh, so a
						// filled element gets 6.
						int region = 4;
						if (needsFillMesh)
						{
							region = region | 2;
						}
						renderElement.setMeshTypeMask(region);
						renderElement.setNormalSmoothingMode(0);

						// A stroke-only element that has a width or an arrowhead becomes an
						// outline mesh. Its path is replaced by the widened stroke, 2 is added to
						// the mask, path errors are removed and smoothing mode 1 is used.
						if (!needsFillMesh && lineFormat != null && (lineFormat.getWidth() > 0 || lineFormat.getBeginArrowheadStyle() > 0 || lineFormat.getEndArrowheadStyle() > 0))
						{
							com.aspose.slides.internal.drawing.StrokeBuilder lineShape = lineFormat.createLineShape();
							// Alignment 0 is set only when there is extrusion depth. A flat shape
							// keeps the line shape's own alignment.
							if (depth != 0)
							{
								lineShape.setAlignment(0);
							}
							// Simplicity is tested before widening, while the path is still the
							// flipped center line.
							boolean simplePath = isSimplePath(path);
							com.aspose.slides.internal.util.GraphicsHelper.widenPath(path, lineShape);
							com.aspose.slides.internal.graphics.RectangleF box = path.getBounds().toBounds();
							// For a widened box of 40 by 3 with scale 1, scale becomes max(1,
							// min(40, 3)) = 3.
							scale = com.aspose.slides.ms.System.MathUtil.max(scale, com.aspose.slides.ms.System.MathUtil.min(box.getWidth(), box.getHeight()));
							renderElement.setRemovePathErrors(true);
							renderElement.setMeshTypeMask(renderElement.getMeshTypeMask() | 2);
							renderElement.setNormalSmoothingMode(1);

							// Offset between the end and begin arrowhead extents
							com.aspose.slides.internal.extrusion.Vector2 shapeSize = new com.aspose.slides.internal.extrusion.Vector2(frame.getWidth(), frame.getHeight());
							com.aspose.slides.internal.extrusion.Vector2 arrowBegin = lengthUpdate(lineFormat.createBeginArrowhead(), lineFormat.getBeginArrowheadStyle(), shapeSize.copy()).copy();
							com.aspose.slides.internal.extrusion.Vector2 arrowEnd = lengthUpdate(lineFormat.createEndArrowhead(), lineFormat.getEndArrowheadStyle(), shapeSize.copy()).copy();
							// textureOffset = arrowEnd - arrowBegin. Each stroke-only element
							// overwrites the value left by the previous one.
							com.aspose.slides.internal.extrusion.Vector2.subtract(arrowEnd, arrowBegin).copyTo(textureOffset);

							if (!simplePath)
							{
								// Paths that are not simple are split before meshing
								renderElement.setProcessedPaths(splitPaths(path));
							}
						}
						renderElements.addItem(renderElement);
					}
				}
			}
		}

		// True with no render elements: the shape counts as handled, but nothing is drawn.
		if (renderElements.size() == 0)
		{
			return true;
		}

		// Starts from the frame's half width, half height and the depth. The loops below only grow
		// these values.
		com.aspose.slides.internal.extrusion.Vector3 bboxAxis = new com.aspose.slides.internal.extrusion.Vector3(frame.getRectangle().getWidth() / 2.0F, frame.getRectangle().getHeight() / 2.0F, depth);
		com.aspose.slides.internal.extrusion.Vector2 center = new com.aspose.slides.internal.extrusion.Vector2(frame.getCenterX(), frame.getCenterY());
		// The arrowhead offset shifts the center only for a single element
		if (renderElements.size() == 1)
		{
			// Each axis of the offset is negated when the frame is flipped on that axis, so (6, 2)
			// with only flipH becomes (-6, 2) before it is added to the center.
			if (frame.getFlipH() == 1)
			{
				textureOffset.setX(-textureOffset.getX());
			}
			if (frame.getFlipV() == 1)
			{
				textureOffset.setY(-textureOffset.getY());
			}
			com.aspose.slides.internal.extrusion.Vector2.add(center, textureOffset).copyTo(center);
		}

		// A bevel is built only when its type is found in bevelPairs. An unknown type leaves that
		// side without a bevel, and bevelSet stays null when neither side has one.
		com.aspose.slides.internal.extrusion.UniTriangulator frontBevel = null, backBevel = null;
		if (shape3DSettings != null && shape3DSettings.getFrontBevel() != null)
		{
			// One-slot array that receives the value from tryGetValue.
			BevelPair[] bevelPairRef = { null };
			boolean isExistedPresetBevel = bevelPairs.tryGetValue(shape3DSettings.getFrontBevel().getBevelType(), bevelPairRef);
			BevelPair bevelPair = bevelPairRef[0];
			if (isExistedPresetBevel)
			{
				frontBevel = new com.aspose.slides.internal.extrusion.UniTriangulator((float)shape3DSettings.getFrontBevel().getWidth(), (float)shape3DSettings.getFrontBevel().getHeight(), bevelPair.getPoints(), bevelPair.getFlags());
			}
		}

		if (shape3DSettings != null && shape3DSettings.getBackBevel() != null)
		{
			BevelPair[] bevelPairRef = { null };
			boolean isExistedPresetBevel = bevelPairs.tryGetValue(shape3DSettings.getBackBevel().getBevelType(), bevelPairRef);
			BevelPair bevelPair = bevelPairRef[0];
			if (isExistedPresetBevel)
			{
				backBevel = new com.aspose.slides.internal.extrusion.UniTriangulator((float)shape3DSettings.getBackBevel().getWidth(), (float)shape3DSettings.getBackBevel().getHeight(), bevelPair.getPoints(), bevelPair.getFlags());
			}
		}

		com.aspose.slides.internal.extrusion.BevelSet bevelSet = null;
		if ((frontBevel != null) || (backBevel != null))
		{
			bevelSet = new com.aspose.slides.internal.extrusion.BevelSet(frontBevel, backBevel);
		}

		// The iterator is disposed in the finally block when it implements IDisposable.
		Iterator iterator = renderElements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				RenderElement element = (RenderElement) iterator.next();
				// The first processed path creates the MeshSink. Any further paths from splitPaths
				// are added to it with the same depths, mask, smoothing, bevels and center.
				element.setModel(new com.aspose.slides.internal.extrusion.MeshSink(element.getProcessedPaths().get_Item(0), tripleDepth, depth, element.getMeshTypeMask(), element.getNormalSmoothingMode(), bevelSet, useSpecialLighting, element.getRemovePathErrors(), new com.aspose.slides.ms.System.Nullable<com.aspose.slides.internal.extrusion.Vector2>(center.copy())));
				for (int i = 1; i < element.getProcessedPaths().size(); i++)
				{
					element.getModel().addPath(element.getProcessedPaths().get_Item(i), tripleDepth, depth, element.getMeshTypeMask(), element.getNormalSmoothingMode(), bevelSet, useSpecialLighting, element.getRemovePathErrors(), new com.aspose.slides.ms.System.Nullable<>(center.copy()));
				}

				// Only models built from more than one path get mapTexture with (0, 0) and (1, 1).
				if (element.getProcessedPaths().size() > 1)
				{
					element.getModel().mapTexture(new com.aspose.slides.internal.extrusion.Vector2(0.0F, 0.0F), new com.aspose.slides.internal.extrusion.Vector2(1.0F, 1.0F));
				}

				// Grow the bounding box by the transformed model bounds
				com.aspose.slides.internal.extrusion.Vector3 min = new com.aspose.slides.internal.extrusion.Vector3();
				com.aspose.slides.internal.extrusion.Vector3 max = new com.aspose.slides.internal.extrusion.Vector3();
				com.aspose.slides.internal.extrusion.Vector3[] minRef = { min };
				com.aspose.slides.internal.extrusion.Vector3[] maxRef = { max };
				// Bounds are taken under a copy of the view matrix. The absolute values make the
				// box symmetric about the origin: x bounds of -30 to 12 with a current 20 give 30.
				element.getModel().getBounds(matrix.copy(), minRef, maxRef);
				minRef[0].copyTo(min);
				maxRef[0].copyTo(max);
				bboxAxis.setX(com.aspose.slides.internal.extrusion.Geometry.max(bboxAxis.getX(), com.aspose.slides.ms.System.MathUtil.abs(min.getX()), com.aspose.slides.ms.System.MathUtil.abs(max.getX())));
				bboxAxis.setY(com.aspose.slides.internal.extrusion.Geometry.max(bboxAxis.getY(), com.aspose.slides.ms.System.MathUtil.abs(min.getY()), com.aspose.slides.ms.System.MathUtil.abs(max.getY())));
				bboxAxis.setZ(com.aspose.slides.internal.extrusion.Geometry.max(bboxAxis.getZ(), com.aspose.slides.ms.System.MathUtil.abs(min.getZ()), com.aspose.slides.ms.System.MathUtil.abs(max.getZ())));
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		// Glow, outer shadow and reflection are drawn as an extra flat element at the back of the extrusion
		IEffectFormatEffectiveData effective = shape.getEffectFormatLazy().getEffective();
		// Only glow, outer shadow or reflection adds the effects element.
		if (effective != null && (effective.getGlowEffect() != null || effective.getOuterShadowEffect() != null || effective.getReflectionEffect() != null))
		{
			com.aspose.slides.internal.graphics.RectangleF renderedBounds = new com.aspose.slides.internal.graphics.RectangleF();
			com.aspose.slides.internal.graphics.RectangleF[] renderedBoundsRef = { renderedBounds };
			// The texture is sized with the scale found above and returns the rectangle it covers
			// through renderedBoundsRef.
			com.aspose.slides.internal.graphics.Bitmap2 texture = createEffectsTexture(renderer, formatContext, shape, elements, frame, fillSource, refGroupShapes, scale, (byte)2, renderedBoundsRef);
			renderedBoundsRef[0].copyTo(renderedBounds);

			RenderElement renderElement = new RenderElement();
			renderElement.setTexture1(texture);
			renderElement.setTexture2(texture);
			// Mirrors each flipped axis and translates by twice the arrowhead offset. With flipH
			// and an offset x of 5, the translation is -10.
			final com.aspose.slides.internal.drawing.AffineMatrix materialMatrix = new com.aspose.slides.internal.drawing.AffineMatrix(frame.getFlipH() == 1 ? -1.0F : 1.0F, 0.0F, 0.0F, frame.getFlipV() == 1 ? -1.0F : 1.0F, frame.getFlipH() == 1 ? -2 * textureOffset.getX() : 0.0F, frame.getFlipV() == 1 ? 2 * textureOffset.getY() : 0.0F);

			// The plane sits at tripleDepth - depth, pushed back by the front bevel height. For
			// example, tripleDepth 0, depth 20 and bevel height 6 give -26.
			float effectsDepth = tripleDepth - depth;
			if (shape3DSettings != null && shape3DSettings.getFrontBevel() != null)
			{
				effectsDepth -= (float)shape3DSettings.getFrontBevel().getHeight();
			}

			renderElement.setModel(createTextPlaneModel(center.copy(), effectsDepth, renderedBounds.toBounds(), false, materialMatrix));
			// Grow the bounding box by the transformed model bounds
			com.aspose.slides.internal.extrusion.Vector3 min = new com.aspose.slides.internal.extrusion.Vector3();
			com.aspose.slides.internal.extrusion.Vector3 max = new com.aspose.slides.internal.extrusion.Vector3();
			com.aspose.slides.internal.extrusion.Vector3[] minRef = { min };
			com.aspose.slides.internal.extrusion.Vector3[] maxRef = { max };
			renderElement.getModel().getBounds(matrix.copy(), minRef, maxRef);
			minRef[0].copyTo(min);
			maxRef[0].copyTo(max);
			bboxAxis.setX(com.aspose.slides.internal.extrusion.Geometry.max(bboxAxis.getX(), com.aspose.slides.ms.System.MathUtil.abs(min.getX()), com.aspose.slides.ms.System.MathUtil.abs(max.getX())));
			bboxAxis.setY(com.aspose.slides.internal.extrusion.Geometry.max(bboxAxis.getY(), com.aspose.slides.ms.System.MathUtil.abs(min.getY()), com.aspose.slides.ms.System.MathUtil.abs(max.getY())));
			bboxAxis.setZ(com.aspose.slides.internal.extrusion.Geometry.max(bboxAxis.getZ(), com.aspose.slides.ms.System.MathUtil.abs(min.getZ()), com.aspose.slides.ms.System.MathUtil.abs(max.getZ())));

			// Added after the meshing loop, so this plane is never extruded and only enters
			// renderScene.
			renderElements.addItem(renderElement);
		}

		// The matrix, center and box are passed as copies.
		renderScene(renderer, shape, renderElements, matrix.copy(), center.copy(), bboxAxis.copy(), lightRigType, presetMatrices);

		return true;
	}
}
