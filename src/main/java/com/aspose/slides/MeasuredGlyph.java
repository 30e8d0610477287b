package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageWrapper;

/**
 * A math glyph (a delimiter, an operator, an accent, a slash or a radical sign) measured for one
 * place: its metrics and the outline it is drawn with, already moved and stretched so that the
 * top of its box lies at y 0 of the drawing origin.
 */
class MeasuredGlyph<T>
{
	private final T value;
	private final LineGeometry outline;

	MeasuredGlyph(T value, LineGeometry outline)
	{
		this.value = value;
		this.outline = outline;
	}

	public final T getValue()
	{
		return value;
	}

	/**
	 * Fills the outline with brush at the current origin of g. A glyph the font has no outline
	 * for (a blank) draws nothing.
	 */
	public final void draw(ImageWrapper g, Canvas2 brush)
	{
		if (outline.getPointCount() > 0)
			g.fillPath(brush, outline);
	}
}
