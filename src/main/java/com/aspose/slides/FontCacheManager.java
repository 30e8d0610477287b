/*
 * Finds fonts and per-character font candidates by asking four font source caches in a fixed order
 * and taking the first non-null answer. The memory and default sources and the generation counter
 * are static, so every manager shares them. Each instance owns a folder source, a collection built
 * from its IFontSources, a metrics cache and a two-level glyph cache. Adding a memory font clears
 * the shared memory source and bumps the generation. At the start of getGlyph each manager
 * compares that generation with the last one it saw and drops its glyph cache when they differ.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.fonts.CustomFontCollection;
import com.aspose.slides.internal.fonts.SystemFontCache;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

class FontCacheManager implements IDisposable
{
	private static FontSourceCache memoryFontSource = new FontSourceCache(SystemFontCache.getInstance());
	private static DefaultFontSourceCache defaultCache = new DefaultFontSourceCache();
	private static int generation = 0;
	private int lastGeneration;
	/**
	 * The outer key is the font name, a "|" and the char code; the inner key is the packed int
	 * built in getGlyph. Null results are stored too, so a failed lookup is not repeated until the
	 * cache is cleared.
	 */
	private Dictionary<String, Dictionary<Integer, FontCandidate>> glyphCache = new Dictionary<String, Dictionary<Integer, FontCandidate>>();
	private FontMetricsCache metricsCache = new FontMetricsCache();
	private FontSourceCache folderSource;
	private FontSourceCache systemFontSource;
	private FontSourceCache[] sources;

	public FontCacheManager(IFontSources fs)
	{
		this.folderSource = new FontSourceCache(5, this.getMetricsCache());

		String[] folders = fs == null ? null : fs.getFontFolders();
		byte[][] embedded = fs == null ? null : fs.getMemoryFonts();
		CustomFontCollection ids = new CustomFontCollection(folders, embedded);
		this.systemFontSource = new FontSourceCache(ids);
		// This order sets precedence: folder fonts win over the collection built from fs, then the
		// shared memory fonts, then the default cache.
		this.sources = new FontSourceCache[] { this.folderSource, this.systemFontSource, memoryFontSource, defaultCache };
	}

	public static void addMemoryFont(byte[] ff)
	{
		SystemFontCache.getInstance().addMemoryFont(ff);
		invalidateCaches();
	}

	public static void invalidateCaches()
	{
		memoryFontSource.clear();
		++generation;
	}

	final void clearIfStale()
	{
		if (lastGeneration != generation) {
			clearGlyphCache();
			lastGeneration = generation;
		}
	}

	@Override
	public final void dispose()
	{
		this.getMetricsCache().dispose();
		// Releases every source, including the two static ones shared with other managers.
		for (FontSourceCache source : this.sources) {
			source.release();
		}
	}

	public final DrawingFont findFont(String family, float size, int style)
	{
		for (FontSourceCache source : this.sources) {
			DrawingFont fnt = source.findFont(family, size, style);
			if (fnt != null)
				return fnt;
		}
		return null;
	}

	public final FontMetricsCache getMetricsCache()
	{
		return this.metricsCache;
	}

	public final FontCandidate getGlyph(String font, byte style, int variant, float size, int charCode, boolean verticalLayout)
	{
		this.clearIfStale();
		// Pack style, variant, size and char code into one lookup key
		int key = style & 0xFF;
		key = key << 8;
		key += (variant & 0xFF);
		key = key << 12;
		// Size is kept in tenths and masked to 12 bits, so size 12 gives 120. With style 1,
		// variant 0 and charCode 65 the key becomes ((256 << 12) + 120) << 4 + 65 = 16779201.
		key += (Operators.castToInt32(10.0f * size, 13) & 0xFFF);
		key = key << 4;
		key += charCode;
		// Vertical layout inverts every bit, which keeps its key apart from the horizontal key of
		// the same glyph.
		key ^= (verticalLayout ? -1 : 0);
		Dictionary<Integer, FontCandidate>[] charsHolder = new Dictionary[] { null };
		FontCandidate result = null;
		String fontKey = font + "|" + charCode;
		boolean found = this.glyphCache.tryGetValue(fontKey, charsHolder);
		Dictionary<Integer, FontCandidate> chars = charsHolder[0];
		if (found) {
			FontCandidate glyphs[] = { null };
			found = chars.tryGetValue(key, glyphs);
			result = glyphs[0];
			if (found)
				return result;
		}
		for (FontSourceCache source : this.sources) {
			result = source.findCandidate(font, style, variant, size, charCode, verticalLayout);
			if (result != null)
				break;
		}
		if (chars == null)
		{
			chars = new Dictionary<Integer, FontCandidate>();
			this.glyphCache.addItem(fontKey, chars);
		}
		chars.addItem(key, result);
		return result;
	}

	public final void clearFolderCaches()
	{
		this.folderSource.clear();
		this.clearGlyphCache();
	}

	public final void clearDefaultCache()
	{
		defaultCache.clear();
	}

	public final void clearGlyphCache()
	{
		this.glyphCache.clear();
	}
}
