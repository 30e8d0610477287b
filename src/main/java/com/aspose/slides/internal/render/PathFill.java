package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.ColorSource;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.renderers.ElementRenderer;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.internal.elements.Element;

/**
 * Draws through the ImageWrapper held by the render context; every override casts
 * info.getWrapper(), so the context must hold an ImageWrapper. The wrapper's transform is the
 * page transform; while an element is drawn the context matrix (the world transform) is put in
 * front of it.
 */
public class PathFill extends Operation<Element> {
	protected ColorSource colorSource = null;
	protected Matrix fillRegion = null;

	/**
	 * Returns the bounds of rect after the wrapper's current matrix; info is not used.
	 */
	public static RectangleF transformBounds(RectangleConverter rect,
			RenderContext info, ImageWrapper tiled) {
		Transform transform = new Transform(RectangleF.fromConverter(rect));
		transform.setMatrix(tiled.getMatrix());
		return transform.transformRect(tiled);
	}

	/** The transform and clip of the wrapper, for restoreState. */
	public static ColorSource saveState(ImageWrapper tiled) {
		return new ColorSource(tiled.getClip(), tiled.getTransform());
	}

	/** Puts back a transform and clip saved by saveState. */
	public static void restoreState(ImageWrapper tiled, ColorSource state) {
		// The transform goes first: the saved clip is in the world coordinates of that transform.
		tiled.setTransform(state.getTransform());
		Region clip = state.getClip();
		if (clip == null) {
			tiled.resetClip();
		} else {
			tiled.setClip(clip);
		}
	}

	private void renderFill(Element element, ElementRenderer<Element> renderer,
							ImageWrapper tiled, RenderContext info) {
		// The wrapper matrix is read before the world transform is put in front, so that
		// applyEffect can set it back afterwards.
		Matrix matrix = tiled.getMatrix();

		if (info.getMatrix() != null) {
			Matrix world = info.getMatrix();
			world.multiply(matrix, Matrix.APPEND);
			tiled.setMatrix(world);
		}
		renderer.renderContent(element, info);

	}

	@Override
	public RectangleConverter measure(Region region, RenderContext info) {
		Region device = region.copy();
		device.transform(((ImageWrapper) info.getWrapper()).getMatrix());
		RectangleF bounds = device.getBounds((ImageWrapper) info.getWrapper());
		if (bounds.isEmpty()) {
			return RectangleConverter.EMPTY.copy();
		}
		// Whole pixels: the edges are rounded outward.
		return RectangleConverter.fromLTRB((int) Math.floor(bounds.getLeft()), (int) Math.floor(bounds.getTop()),
				(int) Math.ceil(bounds.getRight()), (int) Math.ceil(bounds.getBottom()));
	}

	@Override
	public RectangleF convertRect(RectangleConverter rect, RenderContext info) {
		return transformBounds(rect, info, (ImageWrapper) info.getWrapper());
	}

	@Override
	public ColorSource getClip(RenderContext info) {
		return saveState((ImageWrapper) info.getWrapper());
	}

	/**
	 * Pairs with applyEffect, which sets the matrix captured here as the base matrix; if
	 * applyEffect runs before any drawElement, it passes null, which restores the identity.
	 */
	@Override
	public void drawElement(Element element, RenderContext info) {
		fillRegion = ((ImageWrapper) info.getWrapper()).getMatrix();
	}

	@Override
	public void drawWith(Element element, ElementRenderer<Element> child, RenderContext info) {
		renderFill(element, child, (ImageWrapper) info.getWrapper(), info);
	}

	@Override
	public void renderBitmap(Bitmap2 img, RectangleConverter bounds, RectangleConverter layout, ImageAttributes session, RenderContext info) {
		ImageWrapper tiled = (ImageWrapper) info.getWrapper();
		Bitmap2 drawn = img;
		if (session != null) {
			// The attributes recolour a copy, so the caller's bitmap keeps its pixels.
			drawn = new Bitmap2(img);
			session.apply(drawn.getArgbPixels());
		}
		tiled.setInterpolationMode(2);
		tiled.setCompositingQuality(2);
		tiled.drawImage(drawn, RectangleF.fromConverter(bounds), RectangleF.fromConverter(layout), 2);
		if (drawn != img) {
			drawn.dispose();
		}
	}

	@Override
	public void renderText(Canvas2 canvas, RectangleConverter bounds, RenderContext info) {
		LineGeometry area = new LineGeometry();
		area.addRectangle(RectangleF.fromConverter(bounds));
		((ImageWrapper) info.getWrapper()).fillPath(canvas, area);
	}

	/**
	 * Counterpart of getClip: sets the wrapper's transform and clip back to the ones passed in.
	 */
	@Override
	public void applyClip(ColorSource clip, RenderContext info) {
		restoreState((ImageWrapper) info.getWrapper(), clip);
	}

	@Override
	public Region getOpacity(RenderContext info) {
		ImageWrapper tiled = (ImageWrapper) info.getWrapper();
		Region transform = tiled.getClip();
		transform.transform(tiled.getMatrix());
		return transform;
	}

	@Override
	public void applyEffect(Element element, RenderContext info) {
		((ImageWrapper) info.getWrapper()).setBaseMatrix(fillRegion);
	}
}
