package com.aspose.slides.internal.pdffonts;

import com.aspose.slides.internal.fonts.CharacterMap;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontPostTable;
import com.aspose.slides.internal.fonts.Glyph;
import com.aspose.slides.internal.fonts.GlyphMapping;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Represents TrueType Font resource.
 */
public class TrueTypeFont extends SimpleFont {
	// The subset2.
	private CharacterMap subset2;
	// The glyphs recorded as used, in the order they were added.
	private final java.util.List<Glyph> usedGlyphs = new java.util.ArrayList<Glyph>();
	
	/**
	 * Constructs instance of object.
	 * 
	 * @param context The PDF writer context.
	 * @param type The font type.
	 * @param fontFace The font face.
	 * @param style The font style.
	 */
	public TrueTypeFont(WriterContext context, int type, FontFace fontFace, int style) {
		super(context, type, fontFace, style);
		
		setFontDescriptor(new FontDescriptor(context, this));
		// Starts at the top of the range so the first registered character lowers it; lastChar
		// starts at 0 for the same reason.
		setFirstChar((char)maxChar);
        // One flag for each code 0..maxChar, the range that registerText indexes.
        setUsedChars(new boolean[maxChar + 1]);

        // subset2 exists only in compliant mode. accept and registerText test the same condition
        // before touching it, because otherwise it is null.
        if (isSubsettingEnabled()) {
            subset2 = new CharacterMap(fontFace, false, false);
        }		
	}

	/**
	 * Gets the value indicates that subsetting is enabled.
	 * @return true if subsetting is enabled; otherwise false.
	 */
	private boolean isSubsettingEnabled() {
		return context.isCompliant();
	}
	
	/**
	 * Accepts render's subset2
	 * @param subset2 The subset2 data.
	 */
	@Override
	public void accept(ImageStream subset2) {
		if (isSubsettingEnabled()) {
			this.subset2.collectGlyphs(subset2, true, false);
		}
		
		super.accept(subset2);		
	}
	
	/**
	 * Registers the string.
     * @param text The string to register.
	 */
	@Override
	public void registerText(String text) {
		if (isSubsettingEnabled()) {
			for (int i = 0, l = text.length(); i < l; i++) {
				char ch = text.charAt(i);
				// Called for its effect on subset2, and the index is discarded. Every character is
				// passed, including those above maxChar that the base class skips.
				subset2.getGlyphIndex(ch);
			}
		}
		
		super.registerText(text);
	}
	
	/**
	 * Gets TrueType font binary content.
	 */
	@Override
	public byte[] getFontData() {
		// A single byte with all bits set, written as the CIDSet content by FontDescriptor in
		// compliant mode.
		return new byte[] { -1 };		
	}

	/**
	 * Computes the name of the font.
	 * Adds style information to the font name.
	 * @see com.aspose.slides.internal.pdffonts.FontResource#computeName()
	 */
	@Override
	protected String computeName() {
		TextBuilder builder = new TextBuilder();
		builder.append(getFamilyName());
		// Both flags together give the single suffix ",BoldItalic" rather than two suffixes.
		if (needsEmboldening() && needsItalicSkew()) {
			builder.append(",BoldItalic");
		} else if (needsEmboldening()) {
            builder.append(",Bold");
        } else if (needsItalicSkew()) {
            builder.append(",Italic");
        }

		return builder.join(" ", StringExtensions.EMPTY).toString();
	}
	
	/**
	 * Returns type of the object.
	 */
	@Override
	public String getSubtype() {
		return "/TrueType";
	}

	/**
	 * The glyphs of the text, one for each char, looked up in the face's character map. A char the
	 * font lacks gets glyph 0 (.notdef).
	 */
	public final Glyph[] getGlyphs(String text) {
		FontPostTable charMap = fontFace.getCharMap();
		Glyph[] glyphs = new Glyph[text.length()];
		for (int i = 0; i < glyphs.length; i++) {
			char ch = text.charAt(i);
			GlyphMapping mapping = charMap == null ? null : charMap.getGlyphMapping(ch);
			glyphs[i] = new Glyph(mapping == null ? 0 : mapping.getGlyphIndex(), ch);
		}
		return glyphs;
	}

	/** The glyphs recorded as used (for subsetting); callers add to this live list. */
	public final java.util.List<Glyph> getUsedGlyphs() {
		return usedGlyphs;
	}
}
