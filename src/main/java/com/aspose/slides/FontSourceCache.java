package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.fonts.CharacterMap;
import com.aspose.slides.internal.fonts.FontProvider2;
import com.aspose.slides.internal.fonts.FontResolver;

/**
 * One source of fonts for FontCacheManager: a font provider and the fonts loaded from it. The
 * fonts are kept by family, size and style; a source given a capacity keeps only that many and
 * drops the least recently used first.
 */
class FontSourceCache
{
	private final FontProvider2 provider;
	private final int capacity;
	private final FontMetricsCache metricsCache;
	private final Dictionary<String, DrawingFont> fonts = new Dictionary<String, DrawingFont>();
	// keys from the least to the most recently used
	private final List<String> usage = new List<String>();

	FontSourceCache(FontProvider2 provider)
	{
		this(provider, 0, null);
	}

	/**
	 * A source over the fonts installed on the system, keeping at most capacity fonts and their
	 * metrics in metricsCache.
	 */
	FontSourceCache(int capacity, FontMetricsCache metricsCache)
	{
		this(FontResolver.getInstance(), capacity, metricsCache);
	}

	protected FontSourceCache(FontProvider2 provider, int capacity, FontMetricsCache metricsCache)
	{
		this.provider = provider;
		this.capacity = capacity;
		this.metricsCache = metricsCache;
	}

	protected final FontProvider2 getProvider()
	{
		return provider;
	}

	/**
	 * The font of the family, size and style from this source; null when the source has no such
	 * family.
	 */
	public synchronized DrawingFont findFont(String family, float size, int style)
	{
		String key = family + "|" + size + "|" + style;
		DrawingFont[] found = new DrawingFont[] { null };
		if (fonts.tryGetValue(key, found))
		{
			usage.removeItem(key);
			usage.addItem(key);
			return found[0];
		}
		DrawingFont font = loadFont(family, size, style);
		if (font == null)
			return null;
		fonts.addItem(key, font);
		usage.addItem(key);
		if (metricsCache != null)
			metricsCache.getMetrics(key, font);
		if (capacity > 0 && usage.size() > capacity)
		{
			String oldest = usage.get_Item(0);
			usage.removeAt(0);
			fonts.removeItemByKey(oldest);
			if (metricsCache != null)
				metricsCache.remove(oldest);
		}
		return font;
	}

	protected DrawingFont loadFont(String family, float size, int style)
	{
		return provider.loadFont(family, size, style);
	}

	/**
	 * A candidate of the font for the character charCode: style carries bold (1) and italic (2),
	 * variant the pitch and family byte. Null when the source has no such font or the font does not
	 * map the character, so the next source is asked.
	 */
	public FontCandidate findCandidate(String font, byte style, int variant, float size, int charCode, boolean verticalLayout)
	{
		// A vertical layout first asks for the font's vertical variant, named with a leading @.
		if (verticalLayout && font != null && !font.startsWith("@"))
		{
			FontCandidate vertical = createCandidate("@" + font, style, variant, size, charCode);
			if (vertical != null)
				return vertical;
		}
		return createCandidate(font, style, variant, size, charCode);
	}

	protected FontCandidate createCandidate(String font, byte style, int variant, float size, int charCode)
	{
		boolean bold = (style & 1) != 0;
		boolean italic = (style & 2) != 0;
		FontCandidate candidate = FontMatcher.createCandidate(font, style & 3, provider, italic, size, (byte) variant,
				bold ? 700 : 400, false);
		return candidate != null && mapsCharacter(candidate, charCode) ? candidate : null;
	}

	protected static boolean mapsCharacter(FontCandidate candidate, int charCode)
	{
		return new CharacterMap(candidate.getFontInfo().getFace(), false).getGlyphIndex(charCode) >= 0;
	}

	public synchronized void clear()
	{
		if (metricsCache != null)
		{
			for (String key : usage)
				metricsCache.remove(key);
		}
		fonts.clear();
		usage.clear();
	}

	/**
	 * Lets go of every font this source holds.
	 */
	public void release()
	{
		clear();
	}
}
