package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Builds extrusion meshes from the shape's elements, with optional front and back bevels and one
 * flat element for glow, shadow and reflection, then hands them to do__22 for drawing.
 */
class ExtrusionRenderer extends BaseRenderer
{
	public ExtrusionRenderer(float dpi)
	{
		super(dpi, 100.0F);
	}

	/**
	 * A bevel narrower or shallower than this on either axis is dropped.
	 */
	private static final com.aspose.slides.internal.db.g minBevelSize = new com.aspose.slides.internal.db.g(1.0F, 1.0F);
	/**
	 * Only shapes below this size on both axes lose all bevels.
	 */
	private static final com.aspose.slides.internal.db.g minShapeSizeForBevel = new com.aspose.slides.internal.db.g(8.0F, 8.0F);

	/**
	 * Returns false when nothing can be set up (no elements, no camera settings, no preset
	 * matrices). Returns true otherwise, even if no element had a texture. May clear bevels on the
	 * shape's 3D settings.
	 */
	public final boolean renderElements(dr renderer, ak7 formatContext, GeometryShape shape, ShapeElement[] elements, ShapeFrame frame, IFillParamSource fillSource, Shape[] refGroupShapes)
	{
		if (elements.length == 0)
		{
			return false;
		}

		CameraBaseSettings cameraSettings = do__5(shape);
		if (cameraSettings == null)
		{
			return false;
		}

		Shape3DBaseSettings shape3DSettings = if__3(shape);

		boolean backfaceCullingEnabled = true;
		if (shape3DSettings != null)
		{
			// Both sides must be small. A 4 x 100 shape keeps its bevels, but a 0.5-wide bevel on
			// it is still dropped below.
			if (shape.getWidth() < minShapeSizeForBevel.do__6() && shape.getHeight() < minShapeSizeForBevel.if__6())
			{
				shape3DSettings.setFrontBevel(null);
				shape3DSettings.setBackBevel(null);
			}
			else
			{
				if (shape3DSettings.getFrontBevel() != null && (shape3DSettings.getFrontBevel().getWidth() < minBevelSize.do__6() || shape3DSettings.getFrontBevel().getHeight() < minBevelSize.if__6()))
				{
					shape3DSettings.setFrontBevel(null);
				}

				if (shape3DSettings.getBackBevel() != null && (shape3DSettings.getBackBevel().getWidth() < minBevelSize.do__6() || shape3DSettings.getBackBevel().getHeight() < minBevelSize.if__6()))
				{
					shape3DSettings.setBackBevel(null);
				}
			}
			// Back-face culling is off only when a front bevel survives the size checks.
			backfaceCullingEnabled = shape3DSettings.getFrontBevel() == null;
		}

		// A null result means this camera preset cannot be rendered.
		float[] presetMatrices = do__17(cameraSettings.getPresetType(), cameraSettings.getRotation(), cameraSettings.getFov(), backfaceCullingEnabled);
		if (presetMatrices == null)
		{
			return false;
		}

		// Without 3D settings, depth and z offset are both 0.
		float depth = shape3DSettings != null ? shape3DSettings.getExtrusionH() : 0;
		float tripleDepth = shape3DSettings != null ? shape3DSettings.getZ() : 0;
		com.aspose.slides.ms.System.e bevelColor = (shape3DSettings != null ? shape3DSettings.getExtrusionColor() : new com.aspose.slides.ms.System.e<>()).for__3();
		int lightRigType = do__4(shape3DSettings, false);
		// Uses the same bevelColor test that picks the side texture below, plus light rig type 2
		// or 3.
		boolean useSpecialLighting = com.aspose.slides.ms.System.e.if__3(bevelColor, null) && (lightRigType == 2 || lightRigType == 3);
		com.aspose.slides.internal.db.double_ matrix = if__7(presetMatrices).case__2();
		oq[] renderableStack = new oq[6];

		final List<RenderElement> renderElements = new List<RenderElement>();

		// Every stroked element that gets widened updates this. The result is passed to the
		// effects texture.
		float scale = 1;
		// Each widened element overwrites this offset, so the last one wins. It is applied only
		// when exactly one element is rendered.
		com.aspose.slides.internal.db.g textureOffset = new com.aspose.slides.internal.db.g(0.0F, 0.0F);
		oq renderable;
		{
			// Flip matrix applied to the element paths
			final com.aspose.slides.internal.fu.void_ transformMatrix = new com.aspose.slides.internal.fu.void_(frame.getFlipH() == 1 ? -1.0F : 1.0F, 0.0F, 0.0F, frame.getFlipV() == 1 ? -1.0F : 1.0F, frame.getFlipH() == 1 ? 2 * frame.getCenterX() : 0.0F, frame.getFlipV() == 1 ? 2 * frame.getCenterY() : 0.0F);
			for (ShapeElement element : elements)
			{
				// Elements whose path reports zero here are skipped.
				if (element.if__3.new__2() != 0)
				{
					RenderElement renderElement = new RenderElement();
					zn lineFormat = shape.do__17(frame, renderer.break__2(), element.if__3, refGroupShapes, formatContext);
					boolean needsFillMesh = false;
					if (element.getFillSource() != 0)
					{
						renderable = shape.do__22(renderer, frame, element.if__3, renderableStack, element.getFillSource(), fillSource, refGroupShapes, formatContext);
						// Only renderables whose final__2() is neither 0 nor -1 get a fill mesh. A
						// value of 1 takes the do__14 texture, unless a stroke wider than 1
						// combines fill and line through do__12.
						if (renderable != null && renderable.final__2() != 0 && renderable.final__2() != -1)
						{
							needsFillMesh = true;
							renderElement.setTexture1(renderable.final__2() != 0 && element.getStrokeSource() != 0 && lineFormat != null && lineFormat.try__3() && lineFormat.do__9() > 1 ? do__12(renderer, element.do__4(), renderable, lineFormat) : (renderable.final__2() != 1 ? do__11(renderer, element.do__4(), renderable) : do__14(renderable.do__18().ch())));
						}
					}

					// The side texture defaults to the face texture unless the bevelColor test
					// picks its own texture.
					renderElement.setTexture2(com.aspose.slides.ms.System.e.if__3(bevelColor, null) ? do__14(((com.aspose.slides.internal.ft.new_) bevelColor.do__5()).ch()) : renderElement.getTexture1());
					if (element.getStrokeSource() != 0 && lineFormat != null && lineFormat.try__3() && lineFormat.case__2() != null && lineFormat.case__2().final__2() != 0 && lineFormat.case__2().final__2() != -1)
					{
						// In this branch the side keeps its bevelColor texture. The outline only
						// stands in for a missing face texture.
						if (com.aspose.slides.ms.System.e.if__3(bevelColor, null))
						{
							// outline based on mesh
							if (renderElement.getTexture1() == null)
							{
								com.aspose.slides.internal.ft.do_ outlineTexture;
								if (lineFormat.case__2().final__2() != 1)
								{
									com.aspose.slides.internal.ft.void_ lineShape = lineFormat.catch__2();
									lineShape.for__5(0);
									// Widening runs on a deep clone so the element's own path is
									// not altered.
									com.aspose.slides.internal.fu.case_ strokePath = (com.aspose.slides.internal.fu.case_) element.do__4().deepClone();
									com.aspose.slides.internal.m7.else_.do__15(strokePath, lineShape);
									outlineTexture = do__13(renderer, strokePath, lineFormat.case__2(), null, transformMatrix);
								}
								else
								{
									outlineTexture = do__14(lineFormat.byte__3().ch());
								}
								renderElement.setTexture1(outlineTexture);
							}
						}
						else
						{
							// The outline becomes the side texture, and also the face texture when
							// there is no fill.
							com.aspose.slides.internal.ft.do_ outlineTexture;
							if (lineFormat.case__2().final__2() != 1)
							{
								com.aspose.slides.internal.ft.void_ lineShape = lineFormat.catch__2();
								lineShape.for__5(0);
								com.aspose.slides.internal.fu.case_ strokePath = (com.aspose.slides.internal.fu.case_) element.do__4().deepClone();
								com.aspose.slides.internal.m7.else_.do__15(strokePath, lineShape);
								outlineTexture = do__13(renderer, strokePath, lineFormat.case__2(), null, transformMatrix);
							}
							else
							{
								outlineTexture = do__14(lineFormat.byte__3().ch());
							}
							renderElement.setTexture2(outlineTexture);
							if (renderElement.getTexture1() == null)
							{
								renderElement.setTexture1(renderElement.getTexture2());
							}
						}
					}

					// Elements with neither a face nor a side texture add nothing.
					if (renderElement.getTexture1() != null || renderElement.getTexture2() != null)
					{
						// The flip is applied to a clone, so the element's path stays unflipped.
						com.aspose.slides.internal.fu.case_ path = (com.aspose.slides.internal.fu.case_) element.if__3.deepClone();
						path.if__13(transformMatrix);
						renderElement.setProcessedPaths(new List<>());
						renderElement.getProcessedPaths().addItem(path);

						// Bit 4 is always set. Bit 2 is added for a fill, or for a widened stroke
						// below, giving 6.
						int region = 4;
						if (needsFillMesh)
						{
							region = region | 2;
						}
						renderElement.setMeshTypeMask(region);
						renderElement.setNormalSmoothingMode(0);

						// A stroke-only element with a width or arrowheads is widened into an
						// outline so it can be meshed like a fill.
						if (!needsFillMesh && lineFormat != null && (lineFormat.do__9() > 0 || lineFormat.char__2() > 0 || lineFormat.else__2() > 0))
						{
							com.aspose.slides.internal.ft.void_ lineShape = lineFormat.catch__2();
							if (depth != 0)
							{
								lineShape.for__5(0);
							}
							// Simplicity must be tested before widening, because widening rewrites
							// path.
							boolean simplePath = do__15(path);
							com.aspose.slides.internal.m7.else_.do__15(path, lineShape);
							com.aspose.slides.internal.ft.final_ box = path.char__2().long__2();
							scale = com.aspose.slides.ms.System.af.do__11(scale, com.aspose.slides.ms.System.af.if__6(box.char__2(), box.if__4()));
							renderElement.setRemovePathErrors(true);
							renderElement.setMeshTypeMask(renderElement.getMeshTypeMask() | 2);
							renderElement.setNormalSmoothingMode(1);

							// Offset between the end and begin arrowhead extents
							com.aspose.slides.internal.db.g shapeSize = new com.aspose.slides.internal.db.g(frame.getWidth(), frame.getHeight());
							com.aspose.slides.internal.db.g arrowBegin = do__10(lineFormat.const__2(), lineFormat.char__2(), shapeSize.new__2()).new__2();
							com.aspose.slides.internal.db.g arrowEnd = do__10(lineFormat.final__2(), lineFormat.else__2(), shapeSize.new__2()).new__2();
							com.aspose.slides.internal.db.g.if__4(arrowEnd, arrowBegin).do__8(textureOffset);

							if (!simplePath)
							{
								// Paths that are not simple are split before meshing
								renderElement.setProcessedPaths(if__6(path));
							}
						}
						renderElements.addItem(renderElement);
					}
				}
			}
		}

		// This still counts as success even though nothing is drawn.
		if (renderElements.size() == 0)
		{
			return true;
		}

		// Starts from half the frame size and the extrusion depth. It is only grown by the model
		// bounds below.
		com.aspose.slides.internal.db.i bboxAxis = new com.aspose.slides.internal.db.i(frame.do__6().char__2() / 2.0F, frame.do__6().if__4() / 2.0F, depth);
		com.aspose.slides.internal.db.g center = new com.aspose.slides.internal.db.g(frame.getCenterX(), frame.getCenterY());
		// The arrowhead offset shifts the center only for a single element
		if (renderElements.size() == 1)
		{
			// The offset is negated on each flipped axis so the shift follows the mirrored
			// geometry.
			if (frame.getFlipH() == 1)
			{
				textureOffset.do__7(-textureOffset.do__6());
			}
			if (frame.getFlipV() == 1)
			{
				textureOffset.if__7(-textureOffset.if__6());
			}
			com.aspose.slides.internal.db.g.do__5(center, textureOffset).do__8(center);
		}

		com.aspose.slides.internal.db.try_ frontBevel = null, backBevel = null;
		if (shape3DSettings.getFrontBevel() != null)
		{
			BevelPair[] bevelPairRef = { null };
			// Bevel types missing from the preset table are silently left out.
			boolean isExistedPresetBevel = if__3.tryGetValue(shape3DSettings.getFrontBevel().getBevelType(), bevelPairRef);
			BevelPair bevelPair = bevelPairRef[0];
			if (isExistedPresetBevel)
			{
				frontBevel = new com.aspose.slides.internal.db.try_((float)shape3DSettings.getFrontBevel().getWidth(), (float)shape3DSettings.getFrontBevel().getHeight(), bevelPair.getPoints(), bevelPair.getFlags());
			}
		}

		if (shape3DSettings.getBackBevel() != null)
		{
			BevelPair[] bevelPairRef = { null };
			boolean isExistedPresetBevel = if__3.tryGetValue(shape3DSettings.getBackBevel().getBevelType(), bevelPairRef);
			BevelPair bevelPair = bevelPairRef[0];
			if (isExistedPresetBevel)
			{
				backBevel = new com.aspose.slides.internal.db.try_((float)shape3DSettings.getBackBevel().getWidth(), (float)shape3DSettings.getBackBevel().getHeight(), bevelPair.getPoints(), bevelPair.getFlags());
			}
		}

		com.aspose.slides.internal.db.case_ bevelSet = null;
		// Stays null when neither bevel maps to a preset, so models are built without bevels.
		if ((frontBevel != null) || (backBevel != null))
		{
			bevelSet = new com.aspose.slides.internal.db.case_(frontBevel, backBevel);
		}

		Iterator iterator = renderElements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				RenderElement element = (RenderElement) iterator.next();
				// The first processed path creates the model. Any further paths from the split are
				// added to that same model.
				element.setModel(new com.aspose.slides.internal.db.native_((com.aspose.slides.internal.fu.case_)element.getProcessedPaths().get_Item(0), tripleDepth, depth, element.getMeshTypeMask(), element.getNormalSmoothingMode(), bevelSet, useSpecialLighting, element.getRemovePathErrors(), new com.aspose.slides.ms.System.e<com.aspose.slides.internal.db.g>(center.new__2())));
				for (int i = 1; i < element.getProcessedPaths().size(); i++)
				{
					element.getModel().do__10((com.aspose.slides.internal.fu.case_)element.getProcessedPaths().get_Item(i), tripleDepth, depth, element.getMeshTypeMask(), element.getNormalSmoothingMode(), bevelSet, useSpecialLighting, element.getRemovePathErrors(), new com.aspose.slides.ms.System.e<>(center.new__2()));
				}

				if (element.getProcessedPaths().size() > 1)
				{
					element.getModel().do__8(new com.aspose.slides.internal.db.g(0.0F, 0.0F), new com.aspose.slides.internal.db.g(1.0F, 1.0F));
				}

				// Grow the bounding box by the transformed model bounds
				com.aspose.slides.internal.db.i min = new com.aspose.slides.internal.db.i();
				com.aspose.slides.internal.db.i max = new com.aspose.slides.internal.db.i();
				com.aspose.slides.internal.db.i[] minRef = { min };
				com.aspose.slides.internal.db.i[] maxRef = { max };
				// Bounds come back through one-slot arrays and are copied into min and max.
				element.getModel().do__7(matrix.case__2(), minRef, maxRef);
				minRef[0].if__6(min);
				maxRef[0].if__6(max);
				bboxAxis.do__9(com.aspose.slides.internal.db.f.do__7(bboxAxis.do__8(), com.aspose.slides.ms.System.af.do__10(min.do__8()), com.aspose.slides.ms.System.af.do__10(max.do__8())));
				bboxAxis.if__5(com.aspose.slides.internal.db.f.do__7(bboxAxis.if__4(), com.aspose.slides.ms.System.af.do__10(min.if__4()), com.aspose.slides.ms.System.af.do__10(max.if__4())));
				bboxAxis.for__6(com.aspose.slides.internal.db.f.do__7(bboxAxis.for__5(), com.aspose.slides.ms.System.af.do__10(min.for__5()), com.aspose.slides.ms.System.af.do__10(max.for__5())));
			}
		}
		finally
		{
			// Disposes the iterator only if it implements IDisposable.
			if (com.aspose.slides.internal.mh.for_.do__19(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		// Glow, outer shadow and reflection are drawn as an extra flat element at the back of the extrusion
		IEffectFormatEffectiveData effective = shape.static__2().getEffective();
		if (effective != null && (effective.getGlowEffect() != null || effective.getOuterShadowEffect() != null || effective.getReflectionEffect() != null))
		{
			com.aspose.slides.internal.ft.final_ renderedBounds = new com.aspose.slides.internal.ft.final_();
			com.aspose.slides.internal.ft.final_[] renderedBoundsRef = { renderedBounds };
			// Receives the scale gathered from the widened strokes.
			com.aspose.slides.internal.ft.do_ texture = do__20(renderer, formatContext, shape, elements, frame, fillSource, refGroupShapes, scale, (byte)2, renderedBoundsRef);
			renderedBoundsRef[0].new__4(renderedBounds);

			RenderElement renderElement = new RenderElement();
			renderElement.setTexture1(texture);
			renderElement.setTexture2(texture);
			final com.aspose.slides.internal.di.case_ materialMatrix = new com.aspose.slides.internal.di.case_(frame.getFlipH() == 1 ? -1.0F : 1.0F, 0.0F, 0.0F, frame.getFlipV() == 1 ? -1.0F : 1.0F, frame.getFlipH() == 1 ? -2 * textureOffset.do__6() : 0.0F, frame.getFlipV() == 1 ? 2 * textureOffset.if__6() : 0.0F);

			// Puts the effects plane behind the back face. For example, z 10, extrusion 6 and
			// front bevel height 2 give 2.
			float effectsDepth = tripleDepth - shape3DSettings.getExtrusionH();
			if (shape3DSettings.getFrontBevel() != null)
			{
				effectsDepth -= (float)shape3DSettings.getFrontBevel().getHeight();
			}

			renderElement.setModel(do__19(center.new__2(), effectsDepth, renderedBounds.long__2(), false, materialMatrix));
			// Grow the bounding box by the transformed model bounds
			com.aspose.slides.internal.db.i min = new com.aspose.slides.internal.db.i();
			com.aspose.slides.internal.db.i max = new com.aspose.slides.internal.db.i();
			com.aspose.slides.internal.db.i[] minRef = { min };
			com.aspose.slides.internal.db.i[] maxRef = { max };
			renderElement.getModel().do__7(matrix.case__2(), minRef, maxRef);
			minRef[0].if__6(min);
			maxRef[0].if__6(max);
			bboxAxis.do__9(com.aspose.slides.internal.db.f.do__7(bboxAxis.do__8(), com.aspose.slides.ms.System.af.do__10(min.do__8()), com.aspose.slides.ms.System.af.do__10(max.do__8())));
			bboxAxis.if__5(com.aspose.slides.internal.db.f.do__7(bboxAxis.if__4(), com.aspose.slides.ms.System.af.do__10(min.if__4()), com.aspose.slides.ms.System.af.do__10(max.if__4())));
			bboxAxis.for__6(com.aspose.slides.internal.db.f.do__7(bboxAxis.for__5(), com.aspose.slides.ms.System.af.do__10(min.for__5()), com.aspose.slides.ms.System.af.do__10(max.for__5())));

			// Added last, after all the mesh elements.
			renderElements.addItem(renderElement);
		}

		do__22(renderer, shape, renderElements, matrix.case__2(), center.new__2(), bboxAxis.new__2(), lightRigType, presetMatrices);

		return true;
	}
}
