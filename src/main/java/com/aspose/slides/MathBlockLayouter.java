package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ColorCanvas;
import com.aspose.slides.internal.graphics.FontFace;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.TextOutline;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Builds the layout tree of math elements and supplies what the layout nodes measure with: the
 * math constants of a font size and the glyphs of delimiters, operators, accents and radical
 * signs, taken from the outlines of the math font. All lengths are pixels at 96 DPI, the unit
 * font sizes are given in.
 */
class MathBlockLayouter
{
	private final FontFace fontFamily;

	MathBlockLayouter()
	{
		this.fontFamily = MathFontProvider.getDefault().getFontFamily();
	}

	/**
	 * Creates the layout node of element, registers it among the children of parent (a null
	 * parent makes it a root) and returns it. Boxes, border boxes and grouping characters are
	 * laid out as their base.
	 */
	public final MathLayoutNode createLayout(IMathElement element, MathLayoutNode parent, MathLayoutCursor cursor)
	{
		MathLayoutNode node = createNode(element, cursor);
		node.addChild(parent);
		return node;
	}

	private MathLayoutNode createNode(IMathElement element, MathLayoutCursor cursor)
	{
		if (TypeChecker.isInstanceOf(element, MathBlock.class))
			return new MathBlockLayout(this, (MathBlock) element, cursor);
		if (TypeChecker.isInstanceOf(element, MathematicalText.class))
		{
			MathematicalText text = (MathematicalText) element;
			IPortionFormat format = text.getFormat();
			boolean italic = format != null && format.getFontItalic() == NullableBool.True;
			return new MathTextBox(this, text, text.getValue(), cursor.fontSize, italic);
		}
		if (TypeChecker.isInstanceOf(element, MathFraction.class))
		{
			MathFraction fraction = (MathFraction) element;
			switch (fraction.getFractionType())
			{
				case 1:
				case 4:
					return new StackedFractionLayout(this, fraction, cursor);
				case 3:
					return new SkewedFractionLayout(this, fraction, cursor);
				default:
					return new NoBarFractionLayout(this, fraction, cursor);
			}
		}
		if (TypeChecker.isInstanceOf(element, MathSubscriptElement.class))
			return new MathScriptLayout((MathSubscriptElement) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathSuperscriptElement.class))
			return new MathScriptLayout((MathSuperscriptElement) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathRightSubSuperscriptElement.class)
				|| TypeChecker.isInstanceOf(element, MathLeftSubSuperscriptElement.class))
			return new MathSubSuperscriptLayout(this, element, cursor);
		if (TypeChecker.isInstanceOf(element, MathRadical.class))
			return new MathRadicalLayout((MathRadical) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathArray.class))
			return new MathRowLayout((MathArray) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathFunction.class))
			return new MathFunctionLayout((MathFunction) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathNaryOperator.class))
			return new NaryOperatorLayout((MathNaryOperator) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathLimit.class))
			return new MathLimitLayout((MathLimit) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathAccent.class))
			return new MathAccentLayout((MathAccent) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathBar.class))
			return new MathBarLayout((MathBar) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathDelimiter.class))
			return new DelimiterLayout((MathDelimiter) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathMatrix.class))
			return new MathMatrixBox((MathMatrix) element, this, cursor);
		if (TypeChecker.isInstanceOf(element, MathBox.class))
			return createNode(((MathBox) element).getBase(), cursor);
		if (TypeChecker.isInstanceOf(element, MathBorderBox.class))
			return createNode(((MathBorderBox) element).getBase(), cursor);
		if (TypeChecker.isInstanceOf(element, MathGroupingCharacter.class))
			return createNode(((MathGroupingCharacter) element).getBase(), cursor);
		throw new NotSupportedException("The math element " + (element == null ? "null" : element.getClass().getName()) + " cannot be laid out");
	}

	public final FractionMetrics getFractionMetrics(float fontSize)
	{
		return new FractionMetrics(fontSize);
	}

	/**
	 * The brush of a math run: its solid fill colour, or black when the run has no solid fill.
	 */
	public final Canvas2 toCanvasFormat(IPortionFormat format)
	{
		if (format != null)
		{
			IFillFormat fill = format.getFillFormat();
			if (fill != null && fill.getFillType() == FillType.Solid)
			{
				Integer color = fill.getSolidFillColor().getColor();
				if (color != null)
					return new ColorCanvas(color);
			}
		}
		return new ColorCanvas(0xFF000000);
	}

	/**
	 * Measures ch at fontSize. A glyph smaller than size is stretched vertically to size (size 0
	 * keeps its own height). The box is centred on the math axis.
	 */
	public final MeasuredGlyph<GlyphBox> measureGlyph(char ch, float fontSize, float size)
	{
		LineGeometry outline = new LineGeometry(1);
		float advance = TextOutline.addString(outline, String.valueOf(ch), fontFamily, 0, fontSize, new PointF2(0f, 0f));
		RectangleF ink = outline.getBounds();
		float natural = ink.getHeight();
		float scaleY = natural > 0 && size > natural ? size / natural : 1f;
		// the top of the ink goes to y 0, then the glyph is stretched downwards
		outline.transform(new Matrix(1f, 0f, 0f, scaleY, 0f, -ink.getY() * scaleY));

		GlyphBox box = new GlyphBox();
		box.width = advance;
		box.height = natural * scaleY;
		box.top = box.height / 2f + getFractionMetrics(fontSize).getAxisHeight();
		box.bottom = box.height;
		return new MeasuredGlyph<GlyphBox>(box, outline);
	}

	/**
	 * Builds the radical sign for a base of the given height and width: a hook, a long stroke down
	 * and up, and the bar over the base. In the metrics, offset is the right end of the bar (the
	 * base ends there), ascent the bottom of the bar and descent the bottom of the sign.
	 */
	public final MeasuredGlyph<Metrics> buildRadical(float fontSize, float baseHeight, float baseWidth)
	{
		float unit = fontSize / 96f;
		float rule = getFractionMetrics(fontSize).getBarThickness();
		float signWidth = 56f * unit;

		Metrics metrics = new Metrics();
		metrics.ascent = rule;
		metrics.descent = rule + baseHeight + 8f * unit;
		metrics.offset = signWidth + baseWidth;

		float h = metrics.descent;
		LineGeometry outline = new LineGeometry(1);
		outline.addLines(new PointF2[] {
				new PointF2(0f, 0.6f * h),
				new PointF2(0.25f * signWidth, 0.5f * h),
				new PointF2(0.5f * signWidth, h - 0.3f * signWidth),
				new PointF2(signWidth - rule, 0f),
				new PointF2(metrics.offset, 0f),
				new PointF2(metrics.offset, rule),
				new PointF2(signWidth, rule),
				new PointF2(0.5f * signWidth + rule, h),
				new PointF2(0.45f * signWidth, h),
				new PointF2(0.2f * signWidth, 0.58f * h),
				new PointF2(0.04f * signWidth, 0.64f * h)
		});
		outline.closeFigure();
		return new MeasuredGlyph<Metrics>(metrics, outline);
	}
}
