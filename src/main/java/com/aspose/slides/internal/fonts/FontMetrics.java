package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

public class FontMetrics
{
	private final FontFace face;
	private final float size;

	/**
	 * The metrics of a face at a size in points. Lengths are given in thousandths of a point,
	 * rounded, so that whole-number layout keeps sub-point precision.
	 */
	public FontMetrics(FontFace face, float size)
	{
		this.face = face;
		this.size = size;
	}

	private int toMillipoints(float fontUnits)
	{
		int unitsPerEm = face.getUnitsPerEm() > 0 ? face.getUnitsPerEm() : 1000;
		return Math.round(fontUnits * size * 1000f / unitsPerEm);
	}

	/** The ascent above the baseline (hhea ascender). */
	public final int getAscent()
	{
		return toMillipoints(face.getAscent());
	}

	/** The descent, negative below the baseline (hhea descender). */
	public final int getDescent()
	{
		return toMillipoints(face.getDescent());
	}

	/** The advance of a character; characters the face lacks take the substitute glyph's advance. */
	public final int measureChar(char c)
	{
		FontPostTable glyphs = face.getGlyphs();
		GlyphMapping glyph = glyphs == null ? null : glyphs.getGlyphMetrics(c);
		return glyph == null ? 0 : toMillipoints(glyph.getAdvanceWidth());
	}

	/**
	 * The average character width: the face's stored average (OS/2) when it has one, else the mean
	 * advance of the printable ASCII characters the face maps; 0 when it maps none.
	 */
	public final float getWidth()
	{
		if (face.getAverageCharWidth() > 0)
		{
			return toMillipoints(face.getAverageCharWidth());
		}
		long sum = 0;
		int count = 0;
		for (char c = ' '; c <= '~'; c++)
		{
			int advance = measureChar(c);
			if (advance > 0)
			{
				sum += advance;
				count++;
			}
		}
		return count == 0 ? 0f : (float) sum / count;
	}

	/** The weight class of the face (400 regular, 700 bold). */
	public final int getWeight()
	{
		return face.getWeight();
	}

	public final String getFontName()
	{
		return face.getFontName();
	}

	public static int getHorizontalSpread(FontFace fontFace)
	{
		int horizontalSpread;

		horizontalSpread = fontFace.getStoredHorizontalSpread();

		if (horizontalSpread != 0)
		{
			return horizontalSpread;
		}

		CharacterMap charMap = new CharacterMap(fontFace, false);
		int glyphIndex = charMap.getGlyphIndex('X');
		Dictionary<Integer, GlyphContext> glyphDictionary = charMap.getGlyphMap();
		GlyphContext[] glyphData = new GlyphContext[] { null };
		glyphDictionary.tryGetValue(glyphIndex, glyphData);
		if (glyphData[0] == null)
		{
			return 0;
		}

		IGenericEnumerator<GlyphSegment> enumerator = glyphData[0].getSegments().iterator();
		int xMax = 0;
		int xMin = 0;

		if (enumerator.hasNext())
		{
			GlyphSegment segment = enumerator.next();
			xMax = segment.getX();
			xMin = xMax;

			while (enumerator.hasNext())
			{
				segment = enumerator.next();
				int segmentMin = segment.getX();
				xMin = (segmentMin < xMin) ? segmentMin : xMin;
				xMax = (segmentMin > xMax) ? segmentMin : xMax;
			}
		}

		return (xMax - xMin) / 10;
	}

	public static int getVerticalSpread(FontFace fontFace)
	{
		int verticalSpread;

		verticalSpread = fontFace.getStoredVerticalSpread();

		if (verticalSpread != 0)
		{
			return verticalSpread;
		}

		CharacterMap charMap = new CharacterMap(fontFace, false);
		int glyphIndex = charMap.getGlyphIndex('x');
		Dictionary<Integer, GlyphContext> glyphDictionary = charMap.getGlyphMap();
		GlyphContext[] glyphData = new GlyphContext[] { null };
		glyphDictionary.tryGetValue(glyphIndex, glyphData);
		if (glyphData[0] == null)
		{
			return 0;
		}

		IGenericEnumerator<GlyphSegment> enumerator = glyphData[0].getSegments().iterator();
		int yMax = 0;
		int yMin = 0;

		if (enumerator.hasNext())
		{
			GlyphSegment segment = enumerator.next();
			yMax = segment.getY();
			yMin = yMax;

			while (enumerator.hasNext())
			{
				segment = enumerator.next();
				int segmentMin = segment.getY();
				yMin = (segmentMin < yMin) ? segmentMin : yMin;
				yMax = (segmentMin > yMax) ? segmentMin : yMax;
			}
		}

		return (yMax - yMin) / 10;
	}
}
