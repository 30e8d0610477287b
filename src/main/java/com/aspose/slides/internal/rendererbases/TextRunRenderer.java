/*
 * Draws one text output record through abstract hooks that subclasses implement, with drawText
 * doing all its work between beginDraw and endDraw. It reads the selected font record, text color,
 * alignment, background mode and transform from the shared RenderContext. Option bits on the
 * record decide frame styling or filling, rebuilding text from raw codes, byte halving and
 * mirroring. The text is then laid out, optionally rotated, given a direction from the font
 * quality, and drawn per character along an advance array or as one run.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.TextFont;
import com.aspose.slides.internal.drawing.TextFormat;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.format.StringUtils;
import com.aspose.slides.internal.geometry.DrawState;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.layout.TextFrame;
import com.aspose.slides.internal.records.FontRecord;
import com.aspose.slides.internal.records.TextRecord;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.SystemArrays;

/// <summary>
/// Renders a text output record: resolves the code page of the selected font,
/// applies the record's text options and draws the text, character by character
/// when an advance array is present.
/// </summary>
public abstract class TextRunRenderer extends ContextRenderer<MetafileRecord, RenderContext>
{
    protected TextRunRenderer(RenderStrategy<MetafileRecord, RenderContext> strategy)
    {
        super(strategy);
    }

	/**
	 * Maps the font record's charset byte to a code page number. Bytes are signed, so charsets
	 * above 127 appear as negative cases. Any charset not listed falls back to the default
	 * encoding's code page.
	 */
	private int getCodePage(byte charset)
	{
		switch (charset)
		{
			case -126:
				return 1361;
			case -128:
				return 932;
			case -127:
				return 949;
			case -1:
				return 1;
			case 2:
				return 858;
			case -70:
				return 775;
			case 0:
				return 0;
			case -52:
				return 866;
			case -93:
				return 1258;
			case -95:
				return 737;
			case -94:
				return 857;
			case -79:
				return 862;
			case -34:
				return 874;
			case -18:
				return 852;
			case -78:
				return 864;
			case -122:
				return 936;
			case 77:
				return 2;
			case -120:
				return 950;
			case 1:
				return 1200;
		}
		return Encoding.getDefault().getCodePage();
	}

	/// <summary>
	/// Reverses the string and mirrors the parentheses and brackets as if being seen from a mirror
	/// </summary>
	public static String mirrorAndReverse(String str)
	{
		// convert from string to char[]
		char[] array = StringExtensions.toCharArray(str);

		// new char[] for the end result
		char[] result = new char[array.length];

		// iterate through original char array, copy to end.
		for (int i = 0; i < array.length; i++)
		{
			// Each of the six bracket characters becomes its partner and everything else is kept.
			// The result is written to the mirrored index, so "a(b" becomes "b)a".
			char t = array[i] == '(' ? ')' : array[i] == ')' ? '(' : array[i] == '[' ? ']' : array[i] == ']' ? '[' : array[i] == '{' ? '}' : array[i] == '}' ? '{' : array[i];
			result[array.length - 1 - i] = t;
		}

		// return a string from a char[]
		return StringExtensions.fromChars(result);
	}

	/**
	 * Returns 0 for an index outside the array, so an advance array shorter than the text yields
	 * zero advances instead of throwing. Values are read as unsigned 32-bit, so -1 becomes
	 * 4294967295.
	 */
	private static long advanceAt(long[] dxArray, int index)
	{
		if (index < 0 || index >= dxArray.length)
		{
			return 0L;
		}
		return dxArray[index] & 0xffffffffL;
	}

	/**
	 * Reverses the array returned by deepClone and returns it; the argument itself is never passed
	 * to reverse.
	 */
	public static long[] copyAndReverse(long [] original)
	{
		long[] copy = TypeChecker.castTo(SystemArrays.wrap(original).deepClone(), long[].class);

		SystemArrays.reverse(SystemArrays.wrap(copy));

		return copy;
	}

	@Override
	public boolean canRender(MetafileRecord item, RenderContext context)
	{		
		return false;	
	}

	protected abstract PointF2 layoutText(PointF2 pos, String text, TextFont fontStyle, int textSize, float refSize, RenderContext context);
	protected abstract SizeF measureGlyphs(String string, TextFont fontStyle, PointF2 pos, TextFormat glyphFlags, RenderContext context);
	protected abstract DrawState beginDraw(RenderContext context);
	protected abstract void setTextDirection(int direction, RenderContext context);
	/**
	 * Rendering mode 1 is the only value that enables the flip test below; any value is also
	 * passed on to the run hooks.
	 */
	protected final void drawText(long renderingMode, TextRecord textData, RenderContext context)
	{
		// The object under the current font handle may not be a font record, so logFont can be
		// null and each later use checks it. The font from the context is used either way.
		FontRecord logFont = TypeChecker.asType(context.getObjects().get(context.getCurrentFontHandle()), FontRecord.class);
		TextFont font = context.getFont();

		// A record already at code page 1200 keeps it. Any other code page is replaced by the one
		// derived from the font's charset, when a font record is selected.
		if (textData.getCodePage() != 1200 && logFont != null)
		{
			textData.setCodePage(getCodePage((byte) logFont.getCharset()));
		}

		SolidBrush nativeCanvas = new SolidBrush(Color.fromArgb(context.getTextColor().toArgb()));
		float textLeft = textData.getReference().getX();
		float textTop = textData.getReference().getY();
		PointF2 origin = new PointF2(textLeft, textTop);
		TextFrame shape = textData.getFrame();
		String text = textData.getText();
		long flags = textData.getOptions();
		DrawState state = beginDraw(context);

		// Bit 4 styles the frame bounds with mode 1. Bit 2 fills the frame with the background
		// color and also suppresses the later background boxes.
		if ((flags & 4L) == 4L)
		{
			applyStyle(shape.getBounds().clone(), 1, context);
		}

		if ((flags & 2L) == 2L)
		{
			drawShape(new SolidBrush(Color.fromArgb(context.getBackgroundColor().toArgb())), RectangleF.fromRectangle(shape.getBounds()).clone(), context);
		}

		if ((flags & 0x10L) == 0x10L)
		{
			//************* regeneration text
			// map the raw 16-bit codes to characters through the font's character map
			TextFont regFont = font;
			FontFace ff = FontManager.getInstance().findFaceWithFallback(regFont.getFamily().getName(), context.getFont().getStyle(), null);
			// Raw bytes are read as little-endian 16-bit codes, so 0x41 0x00 gives 0x0041, and an
			// odd trailing byte is ignored. Each code is looked up in the character map of the
			// face found by family name and style.
			int[] codes = new int[(textData.getRawBytes()).length/2];
			char[] chars = new char[codes.length];

			for (int index = 0; index < codes.length; index++)
			{
				codes[index] = ((textData.getRawBytes())[index * 2 + 1] & 0xff) << 8 | (textData.getRawBytes())[index * 2] & 0xff;
				chars[index] = (char)ff.getCharacterMap().lookup(codes[index]).getCode();
			}
			text = StringExtensions.fromChars(chars);
		}

		if ((flags & 0x200L) == 0x200L)
		{
			// keep every other byte of the encoded text
			byte[] bs = Encoding.getDefault().getBytes(text);
			// Keeps the even-index bytes of the default-encoded text and decodes them as ANSI. Six
			// bytes become bytes 0, 2 and 4, and an odd last byte is dropped.
			byte[] newData = new byte[bs.length / 2];
			for (int i = 0; i < newData.length; i++)
			{
				newData[i] = bs[i << 1];
			}
			text = Encoding.getAnsi().getString(newData);
		}
		long[] dxArray = textData.getDx();
		if ((flags & 0x80L) == 0x80L)
		{
			// Text and advances are reversed together so each advance stays with its character. A
			// missing or empty advance array is left alone.
			text = mirrorAndReverse(text);
			if (dxArray != null && dxArray.length > 0)
			{
				dxArray = copyAndReverse(dxArray);
			}
		}
		TextFormat glyphFlags = new TextFormat(TextFormat.getDefault());
		if ((flags & 0x400L) == 0x400L)
		{
			glyphFlags.setAttribute(StringUtils.getInstance().getFontStyleKey(), 1);
		}

		// Bits 0x400 and 0x800 set the same attribute to 1 and 2 respectively, so when both are
		// set, 2 wins.
		if ((flags & 0x800L) == 0x800L)
		{
			glyphFlags.setAttribute(StringUtils.getInstance().getFontStyleKey(), 2);
		}

		// Only the low 16 bits of the alignment reach layoutText, which returns the starting
		// point. glyphPoint is a copy that the flip below may move.
		PointF2 textPoint = layoutText(origin.copy(), text, font, (int)(context.getTextAlign() & 0xFFFFL), 1.0f, context);
		PointF2 glyphPoint = textPoint.copy();
		boolean rotate = false;
		if(renderingMode == 1L)
		{
			float[] matrix = context.getTransform().getElements();
			// The flip applies when transform element 3 is negative and element 0 is positive.
			if (matrix[3] < 0 && matrix[0] > 0)
			{
				rotate = true;
			}
		}

		// rotate about the origin by the font's angle, given in tenths of a degree
		if (logFont != null && logFont.getEscapement() != 0)
		{
			Matrix rotation = new Matrix();
			int angle = logFont.getEscapement();
			// Escapement 900 becomes rotateAt(-90) about a copy of the reference point, and the
			// matrix goes to drawBox.
			rotation.rotateAt(-angle / 10.0f, origin.copy());
			drawBox(rotation, context);
		}
		else if (logFont != null && logFont.getOrientation() != 0)
		{
			// Orientation is consulted only when escapement is zero, using the same negated
			// rotation.
			Matrix rotation = new Matrix();
			int angle = logFont.getOrientation();
			rotation.rotateAt(-angle / 10.0f, origin.copy());
			drawBox(rotation, context);
		}

		if (rotate)
		{
			// Sets y to glyph y minus twice the reference y, so glyph y 50 with reference y 20
			// becomes 10.
			glyphPoint.setY(glyphPoint.getY() - origin.getY() - origin.getY());
		}
		
		// The font quality picks the text rendering; without a font record, quality 4 (antialiased)
		// applies, which sets direction 3.
		byte property = 4;
		if (logFont != null) property = logFont.getQuality();

		// Quality 0, or any value outside 1 to 5, leaves the direction untouched. Qualities 1, 2
		// and 5 set direction 5, and 3 sets direction 1 plus line spacing 0.
		switch (property)
		{
			case 0:
				break;
			case 1:
				setTextDirection(5, context);
				break;
			case 2:
				setTextDirection(5, context);
				break;
			case 3:
				setTextDirection(1, context);
				setLineSpacing(0, context);
				break;
			case 4:
				setTextDirection(3, context);
				break;
			case 5:
				setTextDirection(5, context);
				break;
		}

		if (dxArray != null && dxArray.length > 0)
		{
			// In background mode 2, when bit 2 has not filled the frame and the text is not empty,
			// a box is drawn. Its width sums the x advances of all characters but the last plus
			// the last character's measured width, and its height sums the y advances plus the
			// text height. For "abc" with advances {10,12}, the width is 22 plus the width of "c".
			if (context.getBackgroundMode() == 2 && ((flags & 2L) != 2L) && text.length() > 0)
			{
				SizeF textSize = measureGlyphs(text, font, glyphPoint.copy(), glyphFlags, context).clone();
				SizeF size = measureGlyphs(CharUtils.charToString(text.charAt(text.length() - 1)), font, glyphPoint.copy(), glyphFlags, context).clone();

				float loc_e = 0;
				float loc_p = 0;
				int h = 0;
				for (int p = 0; p < (text.length() - 1); p++)
				{
					loc_e += (float)advanceAt(dxArray, h++);
					// the advance array holds x and y pairs
					if((flags & 0x2000L) == 0x2000L)
					{
						loc_p += (float)advanceAt(dxArray, h++);
					}
				}
				loc_e += size.getWidth();
				loc_p += textSize.getHeight();

				drawShape(new SolidBrush(Color.fromArgb(context.getBackgroundColor().toArgb())), new RectangleF(glyphPoint.copy(), new SizeF(loc_e, loc_p)), context);
			}

			// The offsets accumulate from glyphPoint as unsigned 32-bit values.
			// numberLineMetacharacters indexes the next advance entry, taking one per character,
			// or two with bit 0x2000.
			long advanceX = 0;
			long advanceY = 0;
			int numberLineMetacharacters = 0;
			for (int i = 0; i < text.length(); i++)
			{
				long offsetX = advanceX & 0xffffffffL;
				long offsetY = advanceY & 0xffffffffL;
				PointF2 drawPoint2 = new PointF2(glyphPoint.getX() + offsetX, glyphPoint.getY() + offsetY);
				String obj = CharUtils.charToString(text.charAt(i));
				// A high surrogate followed by any further character is drawn as one code point
				// and consumes two x advances. With advances {10,20,30} and text "a" plus a pair,
				// "a" draws at 0 and the pair at 10, leaving the offset at 60.
				if (CharUtils.isHighSurrogate(text.charAt(i)) && i + 1 < text.length())
				{
					char headSur = text.charAt(i);
					char tailSur = text.charAt(i + 1);
					i++;
					obj = CharUtils.codePointToString(CharUtils.toCodePoint(headSur, tailSur));
					advanceX = offsetX + advanceAt(dxArray, numberLineMetacharacters++) & 0xffffffffL;
				}

				renderRun(obj, font, nativeCanvas, drawPoint2.copy(), glyphFlags, property, renderingMode, context, rotate);

				advanceX = (advanceX & 0xffffffffL) + advanceAt(dxArray, numberLineMetacharacters++) & 0xffffffffL;
				if ((flags & 0x2000L) == 0x2000L)
				{
					advanceY = offsetY + advanceAt(dxArray, numberLineMetacharacters++) & 0xffffffffL;
				}
			}
		}
		else
		{
			if (context.getBackgroundMode() == 2 && ((flags & 2L) != 2L))
			{
				// Without advances, the background box spans the measured size of the whole text
				// from the glyph point.
				SizeF textSize = measureGlyphs(text, font, glyphPoint.copy(), glyphFlags, context).clone();
				drawShape(new SolidBrush(Color.fromArgb(context.getBackgroundColor().toArgb())), new RectangleF(glyphPoint.copy(), textSize.clone()), context);
			}

			// Bit 0x100 draws the whole string at the glyph point. Otherwise renderRunWithSpacing
			// lays it into the frame bounds.
			if ((flags & 0x100L) == 0x100L)
			{
				renderRun(text, font, nativeCanvas, glyphPoint.copy(), glyphFlags, property, renderingMode, context, rotate);
			}
			else
			{
				renderRunWithSpacing(text, font, nativeCanvas, RectangleF.fromRectangle(shape.getBounds()).clone(), glyphFlags, property, renderingMode, context, rotate);
			}
		}

		// move the current position by the reference point
		if ((context.getTextAlign() & 0xffffffffL & 0x00000001L & 0xffffffffL) == 0x00000001L)
		{
			// When alignment bit 1 is set, the reference point is added to the current position,
			// so (5,5) with reference (10,20) becomes (15,25).
			context.setCurrentPosition(new PointF(
				TypeChecker.convertTo(Float.valueOf(context.getCurrentPosition().getX() + textLeft), 13),
				TypeChecker.convertTo(Float.valueOf(context.getCurrentPosition().getY() + textTop), 13)));
		}

		// Closes the state opened by beginDraw. No branch above returns early.
		endDraw(state, context);
	}

	protected abstract void applyStyle(com.aspose.slides.internal.graphics.RectangleConverter textShape, int mode, RenderContext context);
	protected abstract void drawShape(SolidBrush canvas, RectangleF bounds, RenderContext context);
	protected abstract void endDraw(DrawState state, RenderContext context);
	protected abstract void drawBox(Matrix bordersPen, RenderContext context);
	protected abstract void renderRun(String text, TextFont fontStyle, Brush canvas, PointF2 glyphPoint, TextFormat flags, byte property, long renderingMode, RenderContext context, boolean rotate);
	protected abstract void renderRunWithSpacing(String text, TextFont fontStyle, Brush canvas, RectangleF drawRect, TextFormat flags, byte property, long renderingMode, RenderContext context, boolean rotate);
	protected abstract void setLineSpacing(int lineSpacing, RenderContext context);
}
