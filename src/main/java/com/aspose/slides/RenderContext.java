package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing.AffineMatrix;

final class RenderContext
{
	public RenderGraphics owner;
	/**
	 * Shadow images of this render, set by the render that shares them; null when none is kept.
	 */
	public ShadowStore shadowStore;
	// The resolution pictures are drawn at (TextureSettings: 72 by default, the requested size).
	public final TextureSettings textures = new TextureSettings();
	public final IShapeFrame frame;
	public final AffineMatrix layout;
	public final LineGeometry path;
	public final IBaseSlide slide;
	public final int index;
	public final FormatContext theme;

	public RenderContext(IShapeFrame frame, RenderGraphics stateHolder, LineGeometry path, IBaseSlide slide, int index, FormatContext theme)
	{
		this.owner = stateHolder;
		this.frame = frame;
		// Layout is taken from the holder's state copy at construction time.
		this.layout = stateHolder.getStateCopy();
		this.path = path;
		this.slide = slide;
		this.index = index;
		this.theme = theme;
	}

	/**
	 * Built without a holder, so owner stays null and index is -1.
	 */
	public RenderContext(IShapeFrame frame, AffineMatrix localMatrix, LineGeometry path, IBaseSlide slide, FormatContext theme)
	{
		this.frame = frame;
		this.layout = localMatrix;
		this.path = path;
		this.slide = slide;
		this.index = -1;
		this.theme = theme;
	}
}
