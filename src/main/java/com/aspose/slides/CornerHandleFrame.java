package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;

class CornerHandleFrame extends ShapeAnimation {
	private FrameSize size = new FrameSize();
	private final PointF2[] cornerOffsets;
	private final RectangleConverter[] cornerRects;

	public CornerHandleFrame(FrameSize handle) {
		super(handle.getSize());
		size = new FrameSize(baseSize.getWidth() / 2, baseSize.getHeight() / 2);
		cornerOffsets = new PointF2[] {
				new PointF2(-1.0F, -1.0F),
				new PointF2(1.0F, -1.0F),
				new PointF2(1.0F, 1.0F),
				new PointF2(-1.0F, 1.0F)
		};

		cornerRects = new RectangleConverter[] {
				new RectangleConverter(0, 0, size.getWidth(), size.getHeight()),
				new RectangleConverter(size.getWidth(), 0, size.getWidth(), size.getHeight()),
				new RectangleConverter(size.getWidth(), size.getHeight(), size.getWidth(), size.getHeight()),
				new RectangleConverter(0, size.getHeight(), size.getWidth(), size.getHeight())
		};

	}

	@Override
	public void apply(ImageWrapper graphics, float factor) {
		// The slide is drawn whole, then the four quarters, each moved toward its corner by the
		// progress, are cleared to the default color, as DiamondLineCap clears outside its shape:
		// at 0 they cover the whole frame, at 1 they have left it.
		graphics.clear(ArgbColor.getDefault().toArgb());
		graphics.drawImage(getOwner(), 0, 0);

		for (int i = 0; i < 4; i++) {
			RectangleConverter corner = cornerRects[i].copy();
			PointF2 offset = cornerOffsets[i].copy();
			corner.setX(corner.getX() + (int) (offset.getX() * factor * size.getWidth()));
			corner.setY(corner.getY() + (int) (offset.getY() * factor * size.getHeight()));
			graphics.setClip(new Region(corner.copy()));
			graphics.clear(ArgbColor.getDefault().toArgb());
			graphics.resetClip();
		}
	}
}
