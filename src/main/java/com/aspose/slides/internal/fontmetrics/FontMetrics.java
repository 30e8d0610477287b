package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Metrics of one of the standard single-byte fonts: code mapping, widths and vertical metrics in
 * 1/1000 em (the scaled methods multiply them by the font size), names and kerning pairs.
 * <p>
 * Subclasses implement the abstract methods; the other methods are alternative names for the same
 * values that subclasses may override instead, and by default they give the value of the
 * abstract method they stand for. The base also records whether the font was used for a lookup
 * and which character codes it could not map.
 */
public abstract class FontMetrics
{
	private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(FontMetrics.class.getName());

	private boolean used;
	private final java.util.Set<Integer> missing = new java.util.TreeSet<Integer>();

	/** The code of a character in the font's encoding, or StatusCodes.NOT_FOUND. */
	public abstract int mapChar(int ch);

	/** The width of a code at a font size, in 1/1000 units of the size. */
	public abstract int getScaledWidth(int code, int fontSize);

	public abstract String getEncodingName();

	public abstract boolean canEncode(char ch);

	public abstract int getCapHeight(int fontSize);

	public abstract int getAscent(int fontSize);

	public abstract int getDescent(int fontSize);

	public abstract int getXHeight(int fontSize);

	/** The PostScript name, such as "Times-Bold". */
	public abstract String getFontName();

	/** The human-readable name, such as "Times Bold". */
	public abstract String getFullName();

	public abstract boolean isSymbolic();

	/** The kerning adjustments: first code, then second code, then the adjustment. */
	public abstract Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs();

	/** Whether the font was used for a code lookup since it was created. */
	public final boolean hasBeenUsed()
	{
		return used;
	}

	/** The characters a lookup could not map, in ascending order. */
	public final java.util.Set<Integer> getMissingCharacters()
	{
		return java.util.Collections.unmodifiableSet(missing);
	}

	/** Marks the font as used; every code lookup calls this first. */
	protected void checkState()
	{
		used = true;
	}

	/**
	 * Records a character the encoding has no code for; it is logged once per character and
	 * font.
	 */
	protected void onMissingChar(int ch)
	{
		if (missing.add(Integer.valueOf(ch)))
		{
			LOG.fine("Glyph " + Integer.toHexString(ch) + " not available in font " + getFontName());
		}
	}

	protected void prepareEncoding()
	{
		checkState();
	}

	protected void ensureInitialized()
	{
		checkState();
	}

	protected void ensureLoaded()
	{
		checkState();
	}

	protected void beforeLookup()
	{
		checkState();
	}

	protected void loadCharWidth()
	{
		checkState();
	}

	protected void reportUnmappedCharacter(int ch)
	{
		onMissingChar(ch);
	}

	protected void reportMissingGlyph(int ch)
	{
		onMissingChar(ch);
	}

	protected void resolveCharacter(int ch)
	{
		onMissingChar(ch);
	}

	protected void handleUnencodableChar(int ch)
	{
		onMissingChar(ch);
	}

	protected void handleMissingCode(int ch)
	{
		onMissingChar(ch);
	}

	protected void fillCharWidth(int ch)
	{
		onMissingChar(ch);
	}

	public int getCharIndex(int ch)
	{
		return mapChar(ch);
	}

	public int getWidth(int ch)
	{
		return mapChar(ch);
	}

	public int lookupCode(int ch)
	{
		return mapChar(ch);
	}

	public int getGlyphIndex(int ch)
	{
		return mapChar(ch);
	}

	public int getCharWidth(int ch)
	{
		return mapChar(ch);
	}

	public int mapCode(int ch)
	{
		return mapChar(ch);
	}

	public int measureChar(int ch)
	{
		return mapChar(ch);
	}

	public int getGlyphWidth(int ch)
	{
		return mapChar(ch);
	}

	public int getCharWidth(int code, int fontSize)
	{
		return getScaledWidth(code, fontSize);
	}

	public int getWidth(int code, int fontSize)
	{
		return getScaledWidth(code, fontSize);
	}

	public int scaledWidth(int code, int fontSize)
	{
		return getScaledWidth(code, fontSize);
	}

	public boolean hasGlyph(char ch)
	{
		return canEncode(ch);
	}

	public boolean isEncodable(char ch)
	{
		return canEncode(ch);
	}

	public int getScaledCapHeight(int fontSize)
	{
		return getCapHeight(fontSize);
	}

	public int scaledCapHeight(int fontSize)
	{
		return getCapHeight(fontSize);
	}

	public int scaleCapHeight(int fontSize)
	{
		return getCapHeight(fontSize);
	}

	public int getScaledAscent(int fontSize)
	{
		return getAscent(fontSize);
	}

	public int getAscender(int fontSize)
	{
		return getAscent(fontSize);
	}

	public int scaledAscender(int fontSize)
	{
		return getAscent(fontSize);
	}

	public int scaleAscender(int fontSize)
	{
		return getAscent(fontSize);
	}

	public int getScaledDescent(int fontSize)
	{
		return getDescent(fontSize);
	}

	public int getDescender(int fontSize)
	{
		return getDescent(fontSize);
	}

	public int scaledDescender(int fontSize)
	{
		return getDescent(fontSize);
	}

	public int scaleDescender(int fontSize)
	{
		return getDescent(fontSize);
	}

	public int getScaledXHeight(int fontSize)
	{
		return getXHeight(fontSize);
	}

	public int scaledXHeight(int fontSize)
	{
		return getXHeight(fontSize);
	}

	public int scaleXHeight(int fontSize)
	{
		return getXHeight(fontSize);
	}

	public String getPostScriptName()
	{
		return getFontName();
	}

	public String getFamilyName()
	{
		return getFullName();
	}

	public String getFontFamily()
	{
		return getFullName();
	}

	public String getDisplayName()
	{
		return getFullName();
	}

	/** Whether the font carries kerning pairs. */
	public boolean isKerningEnabled()
	{
		Dictionary<Integer, Dictionary<Integer, Integer>> pairs = getKerningPairs();
		return pairs != null && pairs.size() > 0;
	}

	public boolean isEnabled()
	{
		return isKerningEnabled();
	}
}
