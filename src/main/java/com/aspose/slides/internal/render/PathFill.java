package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.ColorSource;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.renderers.ElementRenderer;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.util.GraphicsHelper;
import com.aspose.slides.internal.imaging.DrawSession;
import com.aspose.slides.internal.elements.Element;

/**
 * Draws through the ImageWrapper held by the render context; every override casts
 * info.getWrapper(), so the context must hold an ImageWrapper.
 */
public class PathFill extends Operation {
	protected ColorSource colorSource = null;
	protected Matrix fillRegion = null;

	/**
	 * Returns the bounds of rect after the wrapper's current matrix; info is not used.
	 */
	public static RectangleF transformBounds(RectangleConverter rect,
			RenderContext info, ImageWrapper tiled) {
		Transform transform = new Transform(rect.toPacked());
		transform.setMatrix(tiled.getMatrix());
		return transform.transformRect(tiled);
	}

	private void renderFill(Element element, ElementRenderer renderer,
							ImageWrapper tiled, RenderContext info) {
		// The wrapper matrix is read before reset so that it can become the base matrix
		// afterwards.
		Matrix matrix = tiled.getMatrix();

		tiled.reset();

		tiled.setTransform(info.getCanvas().newTransform());
		tiled.setBaseMatrix(matrix);
		tiled.setMatrix(info.getMatrix());

		// The paint-state transform gets the inverted context matrix before the content is
		// rendered.
		Transform transform = info.getPaintState().newTransform();
		Matrix mtx3 = info.getMatrix();
		mtx3.invert();
		transform.setMatrix(mtx3);
		GraphicsHelper.drawFloat(tiled, transform);
		renderer.renderContent(element, info);

	}

	@Override
	public RectangleConverter measure(Transform transform, RenderContext info) {
		RectangleF bounds = transform.transformRect((ImageWrapper) info.getWrapper()).toPacked();
		return RectangleConverter.fromPacked(bounds);
	}

	@Override
	public RectangleF convertRect(RectangleConverter rect, RenderContext info) {
		return transformBounds(rect.toPacked(), info, (ImageWrapper) info.getWrapper());
	}

	@Override
	public ColorSource getClip(RenderContext info) {
		return ((ImageWrapper) info.getWrapper()).getColorSource();
	}

	/**
	 * Pairs with applyEffect, which sets the matrix captured here as the base matrix; if
	 * applyEffect runs before any saveMatrix, it passes null.
	 */
	@Override
	public void saveMatrix(Element element, RenderContext info) {
		fillRegion = ((ImageWrapper) info.getWrapper()).getMatrix();
	}

	@Override
	public void drawWith(Element element, ElementRenderer child, RenderContext info) {
		renderFill(element, child, (ImageWrapper) info.getWrapper(), info);
	}

	@Override
	public void renderBitmap(Bitmap2 img, RectangleConverter bounds, RectangleConverter layout, DrawSession session, RenderContext info) {
		ImageWrapper tiled = (ImageWrapper) info.getWrapper();
		tiled.setRenderMode(2);
		tiled.setQuality(7);
		tiled.drawBitmap(img, bounds.toPacked(), layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight(), 2, session);
	}

	@Override
	public void renderText(Canvas2 canvas, RectangleConverter bounds, RenderContext info) {
		((ImageWrapper) info.getWrapper()).drawCanvas(canvas, bounds.toPacked());
	}

	/**
	 * Counterpart of getClip: sets the wrapper's colour source back to the one passed in.
	 */
	@Override
	public void applyClip(ColorSource clip, RenderContext info) {
		((ImageWrapper) info.getWrapper()).restoreColorSource(clip);
	}

	@Override
	public Transform getOpacity(RenderContext info) {
		ImageWrapper tiled = (ImageWrapper) info.getWrapper();
		Transform transform = tiled.newTransform();
		transform.setMatrix(tiled.getMatrix());
		return transform;
	}

	@Override
	public void applyEffect(Element element, RenderContext info) {
		((ImageWrapper) info.getWrapper()).setBaseMatrix(fillRegion);
	}
}
