/*
 * Turns a text run into glyph outlines added to a LineGeometry, and also holds helpers for
 * bitmaps, brush transforms and colors used in text rendering. layoutText may reverse wrapped
 * text, then lays the run out whole or splits it into alternating runs for cap type 1.
 * layoutSegment moves the point up to the baseline. It then outlines the run in one go, or piece
 * by piece with a kerning correction or per-character positions, and every path ends in drawGlyphs
 * and TextOutline.addString. The pixel helpers lock the whole bitmap, work on a copy of its bytes,
 * and unlock it.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.graphics.FontFace;
import com.aspose.slides.internal.graphics.TextOutline;
import com.aspose.slides.internal.graphics.StringFormat;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.paint.LinearGradientFill;
import com.aspose.slides.internal.paint.PathGradientFill;
import com.aspose.slides.internal.drawing2d.Transform3D;
import com.aspose.slides.internal.globalization.TextElementEnumerator;
import com.aspose.slides.internal.globalization.TextElements;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.util.CharClassifier;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class TextLayoutUtil
{
	private static float[] charOffsets;

	private static Object lock = new Object();

	/**
	 * Wraps bmp in a drawing surface. When the renderer has a graphics object, its compositing,
	 * interpolation, pixel offset, smoothing and text rendering settings are copied, so the bitmap
	 * draws like the renderer. Without one, the wrapper keeps its own settings.
	 */
	static ImageWrapper applyStyle(Bitmap2 bmp, RenderGraphics renderer) {
		ImageWrapper img = ImageWrapper.fromImage(bmp);
		ImageWrapper gs = renderer.getGraphics();
		if (gs != null)
		{
			img.setCompositingMode(gs.getCompositingMode());
			img.setCompositingQuality(gs.getCompositingQuality());
			img.setInterpolationMode(gs.getInterpolationMode());
			img.setPixelOffsetMode(gs.getPixelOffsetMode());
			img.setSmoothingMode(gs.getSmoothingMode());
			img.setTextRenderingHint(gs.getTextRenderingHint());
		}
		return img;
	}

	/** The same as applyStyle: a drawing surface on bmp with the renderer's quality settings. */
	static ImageWrapper createImage(Bitmap2 bmp, RenderGraphics renderer) {
		return applyStyle(bmp, renderer);
	}

	public static LineGeometry layoutText(String text, RenderGraphics renderer, TextParam param, PointF2 location, StringFormat adjust, float mappedSize, boolean isWrapped)
	{
		// A geometry is always returned; null or empty text gets it back with nothing added.
		LineGeometry geometry = new LineGeometry(1);

		if (StringUtil.isNullOrEmpty(text))
			return geometry;

		String textToLayout;

		if (isWrapped) 
		{
			TextBuilder builder = new TextBuilder();

			// Each text element is inserted at the front, which reverses their order while keeping
			// every element whole, e.g. "abc" becomes "cba".
			TextElementEnumerator elements = TextElements.getTextElementEnumerator(text);
			while (elements.hasNext())
				builder.insert(0, elements.nextElement());

			textToLayout = builder.toString();

		}
		else 
		{
			textToLayout = text;
		}

		FontCandidate defFont = param.getFontCandidate();

		// Cap type 1 splits the run into maximal stretches of characters that agree on
		// RenderGraphics.isSeparatorAt; any other value lays the text out as one segment.
		if (param.getTextCapType() != 1)
		{
			layoutSegment(geometry, textToLayout, renderer, param, defFont, location.copy(), adjust, mappedSize);
		}
		else
		{
			// An unset (NaN) measured size falls back to the default font; otherwise the size is scaled
			// by the small-caps scale, e.g. font size 20 gives 14.
			TextParam superParam = FloatChecks.isUnset(defFont.getMeasuredSize()) ? param.withDefaultFont() : param.withFontSize(param.getFontSize() * TextBlockLayout.SMALL_CAPS_SCALE);
			FontCandidate superFont = superParam.getFontCandidate();

			TextBuilder segment = new TextBuilder(textToLayout.length());

			boolean prevIsSeparator = RenderGraphics.isSeparatorAt(textToLayout, 0);

			int next;
			for (int i = 0; i < textToLayout.length(); i = next)
			{
				// Appends characters until the next one differs in separator kind or the text
				// ends, leaving i on the run's last character and next just past it.
				while (true)
				{
					next = i + 1;
					segment.append(textToLayout.charAt(i));

					if (next >= textToLayout.length() || prevIsSeparator != RenderGraphics.isSeparatorAt(textToLayout, next))
						break;

					i = next;
				}

				String s = segment.toString();

				FontCandidate f;
				TextParam p;

				// Runs where isSeparatorAt holds are uppercased and drawn with the scaled
				// parameters and font; the others keep the original ones.
				if (prevIsSeparator) {
					s = s.toUpperCase();
					p = superParam;
					f = superFont;
				}
				else {
					p = param;
					f = defFont;
				}

				// Each segment gets its own copy of location, because layoutSegment shifts the
				// point's y and x and must not carry that into the next segment; the next segment,
				// of the other case, starts after this one's width.
				layoutSegment(geometry, s, renderer, p, f, location.copy(), adjust, mappedSize);
				// The x of the caller's location moves in place, so that point ends after the last
				// run. The width is measured on the possibly uppercased string with that run's
				// parameters.
				location.setX(location.getX() + renderer.measureString(s, p).getWidth());
				prevIsSeparator = !prevIsSeparator;
				segment.remove(0, segment.getLength());
			}
		}

		return geometry;
	}

	private static void layoutSegment(LineGeometry geometry, String segment, RenderGraphics renderer, TextParam param, FontCandidate font, PointF2 location, StringFormat adjust, float mappedSize)
	{
		// Only a run longer than two characters that starts with U+202D and ends with U+202C is
		// rebuilt, then reversed by text element.
		if (segment.length() > 2 && (segment.charAt(0) == '\u202d') && (segment.charAt(segment.length() - 1) == '\u202c'))
		{
			TextBuilder builder = new TextBuilder();

			// Remove directional override and joiner marks
			for (int i = 0; i < segment.length(); i++)
			{
				// The leading U+202D is always found at i = 0, so the segment is rebuilt once
				// without any U+200D, U+202D, U+202E or U+202C, and the loop stops.
				if (segment.charAt(i) == '\u200d' || segment.charAt(i) == '\u202d' || segment.charAt(i) == '\u202e' || segment.charAt(i) == '\u202c')
				{
					for (int j = 0; j < segment.length(); j++)
					{
						if (segment.charAt(j) != '\u200d' && segment.charAt(j) != '\u202d' && segment.charAt(j) != '\u202e' && segment.charAt(j) != '\u202c')
							builder.append(segment.charAt(j));
					}

					segment = builder.toString();
					break;
				}
			}

			builder = new TextBuilder();

			// Reverse the order of the text elements
			TextElementEnumerator elements = TextElements.getTextElementEnumerator(segment);
			while (elements.hasNext())
			{
				builder.insert(0, elements.nextElement());
			}

			segment = builder.toString();

		}

		// The candidate's typeface must be a DrawingFont; its style selects the face metrics used
		// both for the baseline and for the outlines.
		DrawingFont typeface = (DrawingFont) font.getTypeface();
		int style = typeface.getStyle();
		FontFace metrics = typeface.getFace();
		float fontSize = param.getFontSize();

		// Ascent as a fraction of the em height, times the font size the glyphs are outlined at
		// (TextOutline.addString puts the baseline this far below the point it is given). For
		// example, ascent 1854, em 2048 and size 20 give about 18.1.
		float baseline = (float)metrics.getCellAscent(style) / (float)metrics.getEmHeight(style) * fontSize;
		// The point moves up by the baseline. A shifted (super- or subscript) run comes already
		// raised by its shift and at 66% size (PortionRenderer.drawText), as its text is drawn.
		location.setY(location.getY() - baseline);

		float[] charsPositions = param.getCharPositions();

		// For SVG output that has character positions and a nonzero mappedSize, the positions are
		// dropped. The run is then drawn as text and stretched to mappedSize at the end of this
		// method.
		if (Operators.isInstance(renderer, SvgTextRenderer.class))
		{
			float[] baselineOffsets = param.getCharPositions();
			if (baselineOffsets != null && mappedSize != 0)
				charsPositions = null;
		}

		// If character spacing or kerning is applied, draw the segment
		// piece by piece, keeping non-spacing marks with their base character.

		if (segment.length() > 0 && (MathUtil.abs(param.getSpacing()) > 0.005 || !FloatChecks.isUnset(param.getCharacterWidth())))
		{
			TextBuilder builder = new TextBuilder();
			TextBuilder plain = new TextBuilder();
			// Single-element arrays serve as out-parameters for computeTrimBounds, which skips a
			// leading U+202D and a trailing U+202C.
			int[] startIndex = { 0 }, endIndex = { 0 };

			computeTrimBounds(segment, startIndex, endIndex);
			int i = startIndex[0];
			int segmentEndIndex = endIndex[0];

			String text = null;
			int dx = 0;

			while (true)
			{
				// A piece is flushed when the current character is not a non-spacing mark or the
				// end is reached. Each piece is therefore one base character plus the marks that
				// follow it.
				if ((i == segmentEndIndex || Character.getType(segment.charAt(i)) != Character.NON_SPACING_MARK) && builder.getLength() > 0)
				{
					String piece = builder.toString();
					String plainPiece = plain.toString();
					builder.remove(0, builder.getLength());
					plain.remove(0, plain.getLength());

					if (charsPositions != null)
					{
						// Copies this piece's share of positions starting at dx. The count comes
						// from plain, which lacks the added joiners, so it passes drawGlyphs'
						// length check.
						float[] positions = new float[plainPiece.length()];

						ArrayHelper.copy(ArrayHelper.box(charsPositions), dx, ArrayHelper.box(positions), 0, plainPiece.length());

						drawGlyphs(geometry, plainPiece, metrics, style, fontSize, location.copy(), positions, adjust);
						dx += plainPiece.length();
					}
					else
					{
						if (!StringUtil.isNullOrEmpty(text))
						{
							// Kerning correction: the width of the previous and current pieces
							// measured together, minus their separate widths. For example, widths
							// 10 and 8 apart and 17 together move x by -1 before drawing.
							float size1 = renderer.measureString(text, param).getWidth() + 
									renderer.measureString(piece, param).getWidth();

							float size2 = renderer.measureString(StringUtil.concat(text, piece), param).getWidth();
							location.setX(location.getX() + (size2 - size1));
						}

						PointF2 pieceLocation = location.copy();
						text = piece;
						drawText(geometry, text, metrics, style, fontSize, pieceLocation, adjust);
						location.setX(location.getX() + renderer.measureString(piece, param).getWidth());
					}
				}

				int next;
				if (i < segmentEndIndex)
				{
					// A dual-joining character is wrapped in U+200D on both sides, so that when
					// outlined alone it still takes its joined form; plain keeps only the bare
					// character.
					if (CharClassifier.getJoinClass(segment.charAt(i)) == CharClassifier.JOIN_DUAL)
					{
						builder.append('\u200d');
						next = i + 1;
						builder.append(segment.charAt(i));
						builder.append('\u200d');
					}
					else
					{
						next = i + 1;
						builder.append(segment.charAt(i));
					}
					plain.append(segment.charAt(i));
				}
				else
				{
					// At the end, next stays where it is; the builder is empty after the flush
					// above, so the test below ends the loop.
					next = i;
				}

				if (builder.getLength() <= 0)
					break;

				i = next;
			}
		}
		else
		{
			drawGlyphs(geometry, segment, metrics, style, fontSize, location.copy(), charsPositions, adjust);
		}
		if (Operators.isInstance(renderer, SvgTextRenderer.class))
		{
			float[] baselineOffsets = param.getCharPositions();
			if (baselineOffsets != null && mappedSize != 0)
			{
				// Scales x about the top-left of the whole geometry's bounds by mappedSize over
				// its width, so the path becomes mappedSize wide with its left edge fixed. For
				// example, width 50 and mappedSize 40 give a factor of 0.8.
				Transform3D scaleMatrix_X = new Transform3D();
				RectangleF bounds = geometry.getPath().getBounds();
				float cx = bounds.getX();
				float cy = bounds.getY();
				scaleMatrix_X.translate(cx, cy);
				scaleMatrix_X.scale(mappedSize / bounds.getWidth(), 1);
				scaleMatrix_X.translate(-cx, -cy);
				geometry.transform(scaleMatrix_X);
			}
		}
	}

	static void drawText(LineGeometry geometry, String text, FontFace metrics, int style, float fontSize, PointF2 location, StringFormat adjust)
	{
		drawGlyphs(geometry, text, metrics, style, fontSize, location.copy(), null, adjust);
	}

	// baselineOffsets holds the x coordinate of each character; null draws the whole string at once.
	public static void drawGlyphs(
			LineGeometry geometry, 
			String text, 
			FontFace metrics, 
			int style, 
			float fontSize, 
			PointF2 location,
			float[] baselineOffsets,
			StringFormat adjust)
	{
		if (baselineOffsets == null)
		{
			TextOutline.addString(geometry, text, metrics, style, fontSize, location.copy());
		}
		else
		{
			// Each character needs exactly one x; a length mismatch throws
			// InvalidOperationException.
			if (text.length() != baselineOffsets.length)
				throw new InvalidOperationException();

			for (int i = 0; i < baselineOffsets.length; i++)
			{
				// Each UTF-16 char is outlined on its own at its x and the shared y, so the x of
				// location is not used here.
				TextOutline.addString(geometry, CharUtil.charToString(text.charAt(i)), metrics, style, fontSize, (new PointF2(baselineOffsets[i], location.getY())).copy());
			}
		}
	}

	/**
	 * Gives the half-open range [start, end) without a leading U+202D or a trailing U+202C. For
	 * example, U+202D, a, b, U+202C gives 1 and 3. The segment must not be empty.
	 */
	public static void computeTrimBounds(String segment, int[] startIndex, int[] endIndex) {
		startIndex[0] = 0;
		endIndex[0] = segment.length();

		if (segment.charAt(0) == '\u202d')
			startIndex[0]++;

		if (segment.charAt(segment.length() - 1) == '\u202c')
			endIndex[0]--;
	}

	static Transform3D resolveTransform(Canvas2 canvas) {
		// Starts from identity and lets each matching type replace the transform, checked as
		// texture, then linear, then path gradient. Any other canvas gets identity.
		Transform3D adj = new Transform3D(1, 0, 0, 1, 0, 0);
		Transform3D bmp = adj;
		if (Operators.isInstance(canvas, TextureBrush.class))
		{
			bmp = ((TextureBrush) canvas).getTransform();
		}
		Transform3D gs = bmp;
		if (Operators.isInstance(canvas, LinearGradientFill.class))
		{
			gs = ((LinearGradientFill) canvas).getTransform();
		}
		return Operators.isInstance(canvas, PathGradientFill.class) ? ((PathGradientFill) canvas).getTransform() : gs;
	}

	/**
	 * Sets the transform for each of the three types the canvas is an instance of; any other
	 * canvas is left unchanged.
	 */
	static void applyTransform(Canvas2 canvas, Transform3D transform) {
		if (Operators.isInstance(canvas, TextureBrush.class))
			((TextureBrush) canvas).setTransform(transform);
		if (Operators.isInstance(canvas, LinearGradientFill.class))
			((LinearGradientFill) canvas).setTransform(transform);
		if (Operators.isInstance(canvas, PathGradientFill.class))
			((PathGradientFill) canvas).setTransform(transform);
	}

	static byte[] readImageBytes(Bitmap2 bitmap) {
		// Locks the whole bitmap in its own pixel format and copies |stride| x height bytes, row
		// padding included, into a new array. The lock is released before the copy is returned.
		BitmapData bitmapData = bitmap.lockBits(new RectangleConverter(0, 0, bitmap.getWidth(), bitmap.getHeight())
				.toRectangleF(), 3, bitmap.getPixelFormat());
		byte[] imageBytes = (byte[])bitmapData.getScan0().getBuffer().getArray();
		int bitmapBytesCount = MathUtil.absInt(bitmapData.getStride()) * bitmap.getHeight();
		byte[] bitmapBytes = new byte[bitmapBytesCount];
		System.arraycopy(imageBytes, 0, bitmapBytes, 0, bitmapBytesCount);
		bitmap.unlockBits(bitmapData);
		return bitmapBytes;
	}

	static void writeImageData(Bitmap2 bitmap, byte[] bitmapBytes) {
		BitmapData bitmapData = bitmap.lockBits(new RectangleConverter(0, 0, bitmap.getWidth(), bitmap.getHeight())
				.toRectangleF(), 3, bitmap.getPixelFormat());
		// bitmapBytes must not be longer than the locked buffer, or arraycopy throws
		// IndexOutOfBoundsException.
		System.arraycopy(bitmapBytes, 0, (byte[])bitmapData.getScan0().getBuffer().getArray(), 0, bitmapBytes.length);
		bitmap.unlockBits(bitmapData);
	}

	static void applyAlphaFill(Bitmap2 bitmap, byte alpha, int borderWidth) {
		// Only bitmaps of this pixel format are changed; others are returned untouched. Each pixel
		// is taken as four bytes with alpha at offset 3, giving rows of width x 4 bytes.
		if (bitmap.getPixelFormat() == 2498570)
		{
			byte[] pattern = new byte[borderWidth];
			BitmapData bitmapData = bitmap.lockBits(new RectangleConverter(0, 0, bitmap.getWidth(), bitmap.getHeight()), 3, bitmap.getPixelFormat());
			byte[] imageBytes = (byte[])bitmapData.getScan0().getBuffer().getArray();
			int bitmapBytesCount = MathUtil.absInt(bitmapData.getStride()) * bitmap.getHeight();
			byte[] bitmapBytes = new byte[bitmapBytesCount];
			System.arraycopy(imageBytes, 0, bitmapBytes, 0, bitmapBytesCount);
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int stride = width << 2;
			int bottomBorderBegin = height - borderWidth;
			int rightBorderBegin = stride - (borderWidth << 2);
			for (int i = 0; i < height; i++)
			{
				int rowStart = i * stride;
				// The top and bottom borderWidth rows get alpha on every pixel; middle rows get it
				// only on their first and last borderWidth pixels. For example, width 10 and
				// border 2 give stride 40, and the right loop starts at 35, setting pixels 8 and
				// 9.
				if (i < borderWidth || i >= bottomBorderBegin)
				{
					for (int j = 3; j < stride; j += 4)
					{
						bitmapBytes[rowStart +j] = alpha;
					}
				}
				else if (i >= borderWidth && i < bottomBorderBegin)
				{
					for (int j = 3; j <= borderWidth*4; j += 4)
					{
						bitmapBytes[rowStart +j] = alpha;
					}
					for (int j = rightBorderBegin + 3; j < stride; j += 4)
					{
						bitmapBytes[rowStart +j] = alpha;
					}
				}
			}
			// The edits were made on a copy, so they are written back into the locked buffer
			// before unlocking.
			System.arraycopy(bitmapBytes, 0, imageBytes, 0, bitmapBytesCount);
			bitmap.unlockBits(bitmapData);
		}
	}

	static boolean replaceTransparentPixels(Bitmap2 bitmap, ArgbColor color) {
		byte red = color.getR();
		byte green = color.getG();
		byte blue = color.getB();
		if (bitmap.getPixelFormat() == 2498570)
		{
			BitmapData jobject = bitmap.lockBits(new RectangleConverter(0, 0, bitmap.getWidth(), bitmap.getHeight()), 3, bitmap.getPixelFormat());
			byte[] bytes = (byte[])jobject.getScan0().getBuffer().getArray();
			int bitmapBytesCount = MathUtil.absInt(jobject.getStride()) * bitmap.getHeight();
			byte[] bitmapBytes = new byte[bitmapBytesCount];
			System.arraycopy(bytes, 0, bitmapBytes, 0, bitmapBytesCount);
			// Fully transparent pixels get the color's blue, green and red at offsets 0, 1 and 2,
			// and alpha stays 0. The return value tells whether the format matched and the pixels
			// were examined.
			for (int i = 0; i < bitmapBytes.length; i += 4)
			{
				int alpha = bitmapBytes[i + 3] & 0xFF;
				if (alpha == 0)
				{
					bitmapBytes[i] = blue;
					bitmapBytes[i + 1] = green;
					bitmapBytes[i + 2] = red;
				}
			}
			System.arraycopy(bitmapBytes, 0, bytes, 0, bitmapBytesCount);
			bitmap.unlockBits(jobject);

			return true;
		}
		return false;
	}

	static ArgbColor applyShade(ArgbColor argbColor, byte level)
	{
		int minColor = (level & 0xFF);
		int maxColor = (argbColor.getA() & 0xFF);
		if (minColor > maxColor) {
			minColor = (argbColor.getA() & 0xFF);//Swap Word(minColor, maxColor);
			maxColor = (level & 0xFF);
		}

		// With min no greater than max, this equals min x max / 255, clamped to 0..255. Level 100
		// and alpha 200 give 100 - 55/255 x 100, about 78.4, before the cast. The value and the
		// original color then go to ArgbColor.fromArgb.
		float test = (minColor - (255 - maxColor) / 255.0f * minColor);
		int v = Operators.castToInt32(test, 13);

		int red = (v > 255) ? 255 : (v < 0) ? 0 : v;
		return ArgbColor.fromArgb(red, argbColor.toColor());
	}
}
