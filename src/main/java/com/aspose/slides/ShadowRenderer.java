/*
 * Paints a mirrored, scaled copy of a shape or text outline into an offscreen bitmap, then draws
 * that bitmap onto the render graphics, using the reflection settings given at construction.
 * renderShadow clones the path and moves it with the matrix from buildShadowTransform. It sizes a
 * bitmap around the result plus a blur margin, fills the path with the glow and text fills,
 * applies ReflectionEffectRenderer's gradient and an optional blur, and draws the bitmap as a PNG
 * image. Shape paths (hasShapeFrame) and text paths take separate branches for placement, gradient
 * and blur strength.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.util.MatrixConverter;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.imaging.ImageOptions;

class ShadowRenderer
{
	/**
	 * Rejects a null source, so later methods read the settings without checking them.
	 */
	public ShadowRenderer(IReflectionEffectiveData reflectionEffectiveData)
	{
		if (reflectionEffectiveData == null)
		{
			throw new ArgumentNullException("reflectionEffectiveData is null.");
		}

		this.reflectionEffectiveData = reflectionEffectiveData;
	}
	private IReflectionEffectiveData reflectionEffectiveData;

	/**
	 Creates shadow transform matrix
	 
	 @param origin Shape's origin
	 @param scaleCoef Scale coefficient
	 @return Transform matrix
	*/
	private com.aspose.slides.internal.drawing2d.Matrix buildShadowTransform(com.aspose.slides.internal.drawing.PointF2 origin, float scaleCoef)
	{
		// The scale settings are percentages, so -100 becomes -1.0 and 50 becomes 0.5.
		float horScale = (float)this.reflectionEffectiveData.getScaleHorizontal() / 100f;
		float verScale = (float)this.reflectionEffectiveData.getScaleVertical() / 100f;

		// Only the signs reach the first matrix: scaleX is 1 for any nonzero horizontal scale and
		// 0 for zero, and scaleY is -1 or 1, so a negative vertical scale flips the path.
		float scaleX = com.aspose.slides.ms.System.MathUtil.abs(com.aspose.slides.ms.System.MathUtil.sign(horScale));
		float scaleY = com.aspose.slides.ms.System.MathUtil.sign(verScale);

		float shearX = 0;
		float shearY = 0;

		// This is the vertical offset of the first matrix; with scaleY -1 it mirrors about the
		// line y = origin.y, e.g. with origin y 100 a point at y 80 maps to 2*100 - 80 = 120.
		float posX = origin.getY() * 2;
		
		com.aspose.slides.internal.drawing2d.Matrix scale = new com.aspose.slides.internal.drawing2d.Matrix(scaleX, shearX, shearY,
			scaleY, 0, posX);

		// calculate shear
		com.aspose.slides.internal.drawing2d.Matrix shear = new com.aspose.slides.internal.drawing2d.Matrix();
		// Scales by the magnitudes of both factors around the origin point, so the origin itself
		// stays fixed.
		shear.translate(origin.getX(), origin.getY());
		shear.scale((float)com.aspose.slides.ms.System.MathUtil.magnitude(horScale), (float)com.aspose.slides.ms.System.MathUtil.magnitude(verScale));
		shear.translate(-origin.getX(), -origin.getY());

		// calculate move
		com.aspose.slides.internal.drawing2d.Matrix move = new com.aspose.slides.internal.drawing2d.Matrix(1.0f, 0.0f, 0.0f, 1.0f, 0,
			(float)this.reflectionEffectiveData.getDistance() * scaleCoef);

		// Starts from identity and combines the mirror, the distance move and the origin-anchored
		// scale in that sequence, each with order flag 1; the distance is multiplied by scaleCoef,
		// which is 1 for shapes and between 1 and 2 for text.
		com.aspose.slides.internal.drawing2d.Matrix result = new com.aspose.slides.internal.drawing2d.Matrix(1.0f, 0.0f, 0.0f, 1.0f, 0, 0);

		// calculate final matrix
		result.multiply(scale, 1);
		result.multiply(move, 1);
		result.multiply(shear, 1);

		return result;
	}
	/**
	 * The share of value in reference, kept between low and high: with low 1, reference 18 and
	 * high 2, text up to 18 points gives 1, 27 points gives 1.5 and 36 points or more gives 2.
	 */
	private static float interpolate(float value, float low, float reference, float high)
	{
		return com.aspose.slides.ms.System.MathUtil.max(low, com.aspose.slides.ms.System.MathUtil.min(high, value / reference));
	}

	public final void renderShadow(RenderGraphics renderGraphics, LineGeometry path, TextParam param, com.aspose.slides.internal.drawing.PointF2 origin)
	{
		// A null path is an error, while a path with no points draws nothing.
		if (path == null)
		{
			throw new ArgumentNullException("path is null.");
		}

		if (path.getPointCount() == 0)
		{
			return;
		}

		// A zero scale on either axis collapses the copy, so nothing is drawn.
		if (this.reflectionEffectiveData.getScaleHorizontal() != 0.0 && this.reflectionEffectiveData.getScaleVertical() != 0.0)
		{
			// The clone is the one that gets moved, and it is disposed in the finally, so the
			// caller's path is left untouched.
			LineGeometry pathClone = TypeChecker.cast(path.deepClone(), LineGeometry.class);
			com.aspose.slides.internal.graphics.RectangleF clipBounds = new com.aspose.slides.internal.graphics.RectangleF();

			com.aspose.slides.internal.graphics.RectangleF shadowShapeBounds;
			int shadowMode;
			// shape body
			if (param.hasShapeFrame)
			{
				ShapeFrame shapeFrame = param.shapeFrame;
				com.aspose.slides.internal.graphics.RectangleF shapeBounds = shapeFrame.getRectangle().copy();

				//
				// clip shape
				//

				if (!this.reflectionEffectiveData.getRotateShadowWithShape())
				{
					// clip only if we do not need to rotate shadow with shape
					com.aspose.slides.internal.drawing2d.Matrix shapeTransform = MatrixConverter.toMatrix(Shape.buildFlipMatrix(shapeFrame));
					LineGeometry clipPathLG = new LineGeometry();
					try
					{
						clipPathLG.addRectangle(shapeBounds.copy());
						clipPathLG.transform(shapeTransform);
						clipPathLG.getBounds().intersect(shapeBounds);
					}
					finally
					{
						clipPathLG.dispose();
					}
				}

				//
				// copy shape shadow
				//
				com.aspose.slides.internal.drawing2d.Matrix matrix = this.buildShadowTransform(new com.aspose.slides.internal.drawing.PointF2(
					shapeBounds.getX(), shapeBounds.getY() + shapeBounds.getHeight()), 1);
				// The mirror origin is the frame's bottom-left corner; running the frame rectangle
				// through the same matrix gives the bitmap area.
				LineGeometry clipPathLG1 = new LineGeometry();
				try
				{
					clipPathLG1.addRectangle(shapeFrame.getRectangle().copy());
					clipPathLG1.transform(matrix);
					clipBounds = clipPathLG1.getBounds();

					// The bounds are read first; only then is the graphics transform folded into
					// the matrix with order flag 0, so the cloned path carries that transform but
					// clipBounds does not.
					com.aspose.slides.internal.drawing2d.Matrix currentTransform = MatrixConverter.toMatrix(renderGraphics.getTransform());
					// apply transformatrix
					matrix.multiply(currentTransform, 0);
				}
				finally
				{
					clipPathLG1.dispose();
				}

				//
				// shadow copy path in new location
				//
				pathClone.transform(matrix);

				shadowShapeBounds = clipBounds;
				shadowMode = 0;
			}
			// not shape body
			else
			{
				float fontSize = param.getTextSize();
				float koef = interpolate(fontSize, 1, 18, 2);
				pathClone.transform(this.buildShadowTransform(origin, koef));

				// Both cases below pad the width and height by half again, e.g. a 40 by 20 area
				// becomes 60 by 30.
				com.aspose.slides.internal.graphics.RectangleF pathBounds = pathClone.getBounds().copy();
				// start at the origin line when the path begins more than 3 units above it
				if ((origin.getY() - pathBounds.getY()) > 3)
				{
					shadowShapeBounds = new com.aspose.slides.internal.graphics.RectangleF(pathBounds.getX(),
						origin.getY(), pathBounds.getWidth() * 1.5f, pathBounds.getHeight() * 1.5f);
				}
				else
				{
					shadowShapeBounds = new com.aspose.slides.internal.graphics.RectangleF(pathBounds.getX(),
						pathBounds.getY(), pathBounds.getWidth() * 1.5f, pathBounds.getHeight() * 1.5f);
				}
				shadowMode = 1;
			}

			com.aspose.slides.internal.graphics.Bitmap2 shadowImage = null;
			try
			{
				// The bitmap covers the area plus one blur radius on each side, rounded up: a
				// width of 100.2 with blur radius 4 gives ceil(108.2) = 109 pixels.
				shadowImage = new com.aspose.slides.internal.graphics.Bitmap2(
					TypeChecker.toInt(com.aspose.slides.ms.System.MathUtil.ceiling(shadowShapeBounds.getWidth() + this.reflectionEffectiveData.getBlurRadius() * 2), 14),
					TypeChecker.toInt(com.aspose.slides.ms.System.MathUtil.ceiling(shadowShapeBounds.getHeight() + this.reflectionEffectiveData.getBlurRadius() * 2), 14),
					2498570);

				// This is the bitmap's top-left corner in drawing space, one blur radius up and
				// left of the area; shifting the path by its negative places the path inside the
				// bitmap with that margin.
				com.aspose.slides.internal.drawing.PointF2 drawOffset = new com.aspose.slides.internal.drawing.PointF2(shadowShapeBounds.getX()
					- (float)this.reflectionEffectiveData.getBlurRadius(), shadowShapeBounds.getY()
					- (float)this.reflectionEffectiveData.getBlurRadius());

				pathClone.transform(new com.aspose.slides.internal.drawing2d.Matrix(1.0f, 0.0f, 0.0f, 1.0f, -drawOffset.getX(), -drawOffset.getY()));
				// These stay false and 1 unless a glow of fill type 1 resolves, and only the shape
				// branch passes them on to the gradient.
				boolean shouldAddGlow = false;
				float glowSize = 1.0f;
				com.aspose.slides.internal.graphics.ImageWrapper image = TextLayoutUtil.createImage(shadowImage, renderGraphics);
				try
				{
					// The glow is painted as a solid fill of its resolved colour.
					ShapeRenderable glowFill = param.getGlowEffect() == null || param.getGlowEffect().getColor() == null ? null
						: new ShapeRenderable(com.aspose.slides.internal.graphics.ArgbColor.fromBoxed(param.getGlowEffect().getColor()));
					if (glowFill != null && glowFill.getFillType() != 0)
					{
						ShapeBuilder builder = new ShapeBuilder(glowFill);
						if (glowFill.getFillType() == 1)
						{
							IBackgroundEffectiveData backgroundEffectiveData = param.owner.getBackground().getEffective();
							// The background brightness doubles the factor only when the
							// background fill type is also 1. Example: a background that is not
							// fill type 1 gives a factor of 1, and a glow brightness of 0.7 then
							// gives 1 * 0.7 * 2 = 1.4; since 0.7 is at least 0.6, the glow is
							// added.
							float fillGlowCoefficient = backgroundEffectiveData.getFillFormat().getFillType() == 1
								? ((AccessibleFillFormatEffectiveData)backgroundEffectiveData.getFillFormat())
								.getSolidColorValue().getBrightness() * 2
								: 1;
							glowSize = fillGlowCoefficient * glowFill.getForeColor().getBrightness() * 2;
							shouldAddGlow = glowFill.getForeColor().getBrightness() >= .6;
						}
						
						com.aspose.slides.internal.graphics.Canvas2 scaledShape = builder.createScaledShape();
						try
						{
							image.fillPath(scaledShape, pathClone);
						}
						finally
						{
							if (scaledShape != null) scaledShape.dispose();
						}
					}

					if (param.getTextFill() != null && param.getTextFill().hasFill())
					{
						// The path is filled with the text's own fill, as the glow above.
						com.aspose.slides.internal.graphics.Canvas2 textShape = new ShapeBuilder(param.getFill()).createScaledShape();
						try
						{
							image.fillPath(textShape, pathClone);
						}
						finally
						{
							if (textShape != null) textShape.dispose();
						}
					}
				}
				finally
				{
					if (image != null) image.dispose();
				}

				// blur and transparency to shadow
				if (!param.hasShapeFrame)
				{
					// Text gets the plain gradient over the full bitmap height; shapes also pass
					// the glow flag and size computed above.
					ReflectionEffectRenderer.applyGradient(shadowImage, shadowImage.getHeight(), this.reflectionEffectiveData);					
				}
				else
				{
					ReflectionEffectRenderer.applyGradient(shadowImage, shadowImage.getHeight(), this.reflectionEffectiveData,
						shouldAddGlow, glowSize);
				}
				
				// Blur is skipped below radius 2; otherwise the radius is divided by 3 for shapes
				// and by 6 for text, so a radius of 6 gives 2 or 1.
				if (this.reflectionEffectiveData.getBlurRadius() >= 2)
				{
					if (param.hasShapeFrame)
					{
						BlurHelper.blur(shadowImage, this.reflectionEffectiveData.getBlurRadius() / 3, 3);
					}
					else
					{
						BlurHelper.blur(shadowImage, this.reflectionEffectiveData.getBlurRadius() / 6, 3);
					}
				}

				// Only an unrotated shape copy, whose path already includes the graphics
				// transform, is drawn with that transform reset; the saved transform is put back
				// afterwards.
				if (!this.reflectionEffectiveData.getRotateShadowWithShape() && shadowMode == 0)
				{
					com.aspose.slides.internal.drawing.AffineMatrix matrixBackup = renderGraphics.getTransform();
					renderGraphics.resetTransform();

					com.aspose.slides.internal.io.MemoryStream ms = new com.aspose.slides.internal.io.MemoryStream();
					try
					{
						// The bitmap is handed over as PNG bytes in a PPImage and drawn at
						// drawOffset at its own pixel size.
						shadowImage.save(ms, ImageFormat.getPng());
						renderGraphics.drawImageBounds(new PPImage(ms.toArray()),
							new com.aspose.slides.internal.graphics.RectangleF(drawOffset.getX(), drawOffset.getY(),
								shadowImage.getWidth(), shadowImage.getHeight()), new ImageOptions());
					}
					finally
					{
						ms.dispose();
					}

					renderGraphics.setTransform(matrixBackup); // restore transform
				}
				else
				{
					// The same drawing happens here, but under the current graphics transform.
					com.aspose.slides.internal.io.MemoryStream ms = new com.aspose.slides.internal.io.MemoryStream();
					try
					{
						shadowImage.save(ms, ImageFormat.getPng());
						renderGraphics.drawImageBounds(new PPImage(ms.toArray()),
							new com.aspose.slides.internal.graphics.RectangleF(drawOffset.getX(), drawOffset.getY(),
								shadowImage.getWidth(), shadowImage.getHeight()), new ImageOptions());
					}
					finally
					{
						ms.dispose();
					}
				}
			}
			finally
			{
				if (shadowImage != null) shadowImage.dispose();
				pathClone.dispose();
			}
		}
	}
}
