/*
 * Draws one frame of a centred zoom: a rectangle grows with the progress value. Normally only that
 * part of the owner image is drawn; when reversed, the whole image is drawn and the rectangle is
 * cleared out of it.
 */
package com.aspose.slides;

class ReversibleRenderer extends com.aspose.slides.ShapeAnimation
{
	private boolean reversed;

	public ReversibleRenderer(com.aspose.slides.internal.graphics.FrameSize shapeSize)
	{
		super(shapeSize);
	}

	@Override
	public void renderFrame(com.aspose.slides.internal.graphics.ImageWrapper image, float angle)
	{
		if (isReversed())
			angle = 1 - angle;
		// A 100x50 frame at 0.5 gives a 50x25 rectangle at (25,12.5).
		com.aspose.slides.internal.graphics.RectangleF r = new com.aspose.slides.internal.graphics.RectangleF();
		r.setWidth(handle.getWidth() * angle);
		r.setHeight(handle.getHeight() * angle);
		r.setX((handle.getWidth() - r.getWidth()) / 2);
		r.setY((handle.getHeight() - r.getHeight()) / 2);
		image.clear(com.aspose.slides.internal.graphics.ArgbColor.getClearColor().copy());
		if (isReversed())
		{
			image.drawImage(getOwner(), 0, 0);
			image.fillRectangle(com.aspose.slides.internal.graphics.Brushes.getClearBrush(), r.copy());
		}
		else
			image.drawImage(getOwner(), r.copy(), r.copy(), 2);
	}

	public final void setReversed(boolean value)
	{
		reversed = value;
	}

	public final boolean isReversed()
	{
		return reversed;
	}
}
