package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

public class FontMetrics
{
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
