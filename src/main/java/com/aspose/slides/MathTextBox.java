/*
 * Measures and draws a run of math text in one font. The constructor splits the content into
 * segments. measure computes the width from the rendered string and the vertical extent from fixed
 * per-character ascent and descent values. As a side effect, measure stores each segment's x
 * offset and the shared y offset maxOffset, which arrange then draws with, so measure has to run
 * before arrange.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.Font;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.StringFormat;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

class MathTextBox extends MathLayoutNode
{
	public final MathematicalText getMathematicalText()
	{
		return (MathematicalText) element;
	}

	public final String content;
	public final float fontSize;
	public final boolean italic;
	private final Font font;
	public final float scale;
	private final List<TextSegment> items = new List<TextSegment>();

	MathTextBox(MathBlockLayouter owner, MathematicalText mathText, String content, float fontSize, boolean italic)
	{
		super(mathText, owner);
		this.content = content;
		this.fontSize = fontSize;
		this.italic = italic;
		// fontSize is given in pixels at 96 DPI
		scale = fontSize / 96f;
		// Converts pixels to points: 96 px gives a 72 pt font and a scale of 1.
		font = Font.create(MathFontProvider.getDefault().getFontFamily(), fontSize * 72f / 96f, 0);

		TextSegment.split(this.content, items);
	}

	static SizeF measureText(String content, IGenericList<TextSegment> segments, Font font, float fontSize, boolean italic)
	{
		SizeF size = new SizeF();
		// A lone whitespace character is not measured with the font. Its width is the fraction
		// spacing for this size and its height is 0.
		if (content.length() == 1 && (CharHelper.isWhitespace(content.charAt(0))))
		{
			size = new SizeF(FractionMetrics.getSpacing(fontSize), 0);
		}
		else
		{
			Bitmap2 bitmap = new Bitmap2(2, 2);
			try
			{
				ImageWrapper g = ImageWrapper.fromBitmap(bitmap);
				try
				{
					g.measureString(content, font, new PointF2(0f, 0f), StringFormat.getGenericDefault()).copyTo(size);
					// With several segments, the width measured for the whole string is discarded
					// and rebuilt as a sum, while segment.scale records each segment's x offset.
					// Blank segments in non-italic text gain spacing s before them (unless first)
					// and after them (unless last). Segments a, blank and b with widths 10, 5 and
					// 10 get offsets 0, 10+s and 15+2s, and a total width of 25+2s.
					if (segments.size() > 1)
					{
						size.setWidth(0f);
						for (int i = 0; i < segments.size(); i++)
						{
							final TextSegment segment = segments.get_Item(i);
							segment.scale = size.getWidth();
							final SizeF textSize = g.measureString(segment.text, font, new PointF2(0f, 0f),
									StringFormat.getGenericDefault()).copy();
							size.setWidth(size.getWidth() + textSize.getWidth());
							if (segment.blank && !italic)
							{
								final float spacing = FractionMetrics.getSpacing(fontSize);
								if (i > 0)
								{
									segment.scale += spacing;
									size.setWidth(size.getWidth() + spacing);
								}
								if (i + 1 < segments.size())
								{
									size.setWidth(size.getWidth() + spacing);
								}
							}
						}
					}
				}
				finally
				{
					if (g != null)
						(g).dispose();
				}
			}
			finally
			{
				(bitmap).dispose();
			}
		}
		return size;
	}

	private float maxOffset = 0f;

	@Override
	protected MathBounds measure(SizeF availableSpace)
	{
		final SizeF textSize = MathTextBox.measureText(content, items, font, fontSize, italic).copy();
		// Starts at the lowest float so that the first character's offset replaces it.
		maxOffset = -Float.MAX_VALUE;
		float ascent = 0f;
		float descent = 0f;

		final Iterator it = new TextEnumerable(content).iterator();
		try
		{
			while (it.hasNext())
			{
				final MathToken token = (MathToken) it.next();
				char ch;
				if (token.isText)
				{
					boolean errBool = true;
					String tokenText = token.toString();
					char[] chars = new char[] { '\0' };
					// Each text token must parse to one char; any token that does not throws
					// NotImplementedException.
					if (MathCharParser.tryGetChar(tokenText, chars))
					{
						errBool = false;
					}
					ch = chars[0];
					if (errBool)
						throw new NotImplementedException();
				}
				else
				{
					ch = token.character;
				}

				// Metrics are in units of 1/96 of the font size and are scaled after the loop. The
				// defaults apply to any character the cases below do not list.
				float up = 45;
				float down = 0;
				float space = -30;

				if (CharHelper.isLetter(ch) || CharHelper.isDigit(ch))
				{
					up = 64;
					space = -11;
					switch (ch)
					{
						case 0x0401:
							up = 80;
							space = 4;
							break;
					}
				}
				if (CharHelper.isLetter(ch))
				{
					switch (ch)
					{
						case 'b':
						case 'd':
						case 'f':
						case 'h':
						case 'i':
						case 'j':
						case 'k':
						case 'l':
						case '\u03B2':
						// small delta Greek
						case '\u03B4':
						// small zeta Greek
						case '\u03B6':
						// small theta Greek
						case '\u03B8':
						// small lambda Greek
						case '\u03BB':
						// small xi Greek
						case '\u03BE':
						// small psi Greek
						case '\u03C8':
							up = 68;
							space = -7;
							break;
					}
				}

				switch (ch)
				{
					case 'g':
					case 'j':
					case 'y':
					case 'p':
					case 'q':
						down = 21;
						break;
					// mu
					case '\u03BC':
					// xi
					case '\u03BE':
					// gamma
					case '\u03B3':
					case '\u03B2':
					// zeta
					case '\u03B6':
					// phi
					case '\u03C6':
					// rho
					case '\u03C1':
					// final lowercase sigma
					case '\u03C2':
						down = 19;
						break;
					case 'J':
					case 'Q':
						down = 18;
						break;
					default:
						down = 0;
						break;
				}

				// Only the extremes over all characters are kept. For "ab" at fontSize 96, a gives
				// ascent 64 and offset -11, and b gives 68 and -7. The result is ascent 68,
				// maxOffset -7 and descent 0; at fontSize 48 these values halve.
				ascent = MathUtil.max(ascent, up);
				descent = MathUtil.max(descent, down);
				maxOffset = MathUtil.max(maxOffset, space);
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(it, IDisposable.class))
				((IDisposable) it).dispose();
		}

		ascent *= scale;
		descent *= scale;
		maxOffset *= scale;

		final float totalWidth = textSize.getWidth();

		final MathBounds bounds = new MathBounds();
		// The extent's position holds the ascent and its size holds the descent, while the height
		// field carries the text width.
		bounds.extent = new LayoutSegment();
		bounds.extent.position = ascent;
		bounds.extent.initialPosition = ascent;
		bounds.extent.size = descent;
		bounds.extent.initialSize = descent;
		bounds.height = totalWidth;

		return bounds;
	}

	@Override
	public void arrange(LayoutState state)
	{
		final Canvas2 color = context.toCanvasFormat(getMathematicalText().getFormat());
		final ImageWrapper g = state.first;
		// Each segment is drawn at the x offset measureText stored for it, and a single segment
		// draws the whole content at x 0. Every draw uses maxOffset as its y.
		if (items.size() > 1)
		{
			final Iterator it = items.iterator();
			try
			{
				while (it.hasNext())
				{
					final TextSegment segment = (TextSegment) it.next();
					g.drawString(segment.text, font, color, segment.scale, maxOffset, StringFormat.getGenericDefault());
				}
			}
			finally
			{
				if (TypeChecker.isInstanceOf(it, IDisposable.class))
					((IDisposable) it).dispose();
			}
		}
		else
		{
			g.drawString(content, font, color, 0, maxOffset, StringFormat.getGenericDefault());
		}
	}
}
