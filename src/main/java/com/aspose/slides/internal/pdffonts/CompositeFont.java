/*
 * Writes a font as a PDF Type0 composite font with Identity-H encoding, so each shown character
 * becomes a two-byte glyph index from the CharacterMap encoder. The encoder is the shared state.
 * Text drawing calls its getGlyphIndex, and accept passes it image streams. buildWidthArray, the
 * ToUnicode CMap and getFontData read back its glyph cache, so they cover only what the cache
 * holds when they run. writeTo emits the Type0 dictionary, then the descendant CidFont, then the
 * ToUnicode stream. Text goes out as one kerned TJ array, or as per-glyph Tj operations placed
 * with Td.
 */
package com.aspose.slides.internal.pdffonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.convert.NumberFormatter;
import com.aspose.slides.internal.flags.FlagUtil;
import com.aspose.slides.internal.fonts.CharacterMap;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.graphics.GlyphPosition;
import com.aspose.slides.internal.util.SortedKeyValueList;
import com.aspose.slides.internal.fonts.GlyphMapping;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.PdfStreamWriter;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.CharacterUtil;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class CompositeFont extends FontResource {
	/**
	 * Written by writeTo right after the Type0 dictionary that references it.
	 */
	private final CidFont descendantFont;
	/**
	 * Holds the ToUnicode CMap program; its content is generated only when writeToUnicodeCMap
	 * runs.
	 */
	private final ContentWriter toUnicode;
	/**
	 * Maps code points to the glyph indexes written into content streams; its cache also drives
	 * widths, ToUnicode and font data.
	 */
	private final CharacterMap encoder;

	public CompositeFont(WriterContext context, int type, FontFace fontFace, int style, int encoding) {
		super(context, type, fontFace, style);

		descendantFont = new CidFont(context, this);
		toUnicode = new ContentWriter(context);
		// Bit 4 of the encoding flags selects subsetting, which is set before the encoder is built
		// because the encoder takes isSubset().
		setSubset(FlagUtil.hasFlag(encoding, 4));
		// The third argument is true only for a non-subset font whose compliance setting is 0.
		encoder = new CharacterMap(fontFace, isSubset(), !isSubset() && context.getSettings().getCompliance() == 0);
		// The returned index is discarded; the call is made only for its effect on the encoder.
		encoder.getGlyphIndex('A');
	}

	/**
	 * Returns true as soon as one code point has glyph id 0 in the font metrics, and false for
	 * empty text.
	 */
	private boolean aggregateUnmapped(String text) {
		for (int i = 0; i < text.length(); i++) {
			int ch = (int) text.charAt(i);
			if (CharacterUtil.isHighSurrogate(text.charAt(i))) {
				// Joins a surrogate pair into one code point and advances i past the low
				// surrogate.
				ch = CharacterUtil.toCodePoint(text.charAt(i++), text.charAt(i));
			}
			if (this.metrics.getGlyphs().getGlyph(ch).getGlyphId() == 0)
				return true;
		}
		return false;
	}

	private void writeToUnicodeCMap(PdfObjectWriter writer) {
		toUnicode.writeLine("/CIDInit /ProcSet findresource begin");
		toUnicode.writeLine("11 dict begin");
		toUnicode.writeLine("begincmap");
		toUnicode.writeLine("/CIDSystemInfo");
		toUnicode.writeLine("<< /Registry (Adobe)");
		toUnicode.writeLine("/Ordering (UCS)");
		toUnicode.writeLine("/Supplement 0");
		toUnicode.writeLine(">> def");
		toUnicode.writeLine("/CMapName /Adobe-Identity-UCS def");
		toUnicode.writeLine("/CMapType 2 def");
		toUnicode.writeLine("1 begincodespacerange");
		// One two-byte codespace, matching the two-byte codes that Identity-H content uses.
		toUnicode.writeLine("<0000><FFFF>");
		toUnicode.writeLine("endcodespacerange");
		writeBfChars();
		toUnicode.writeLine("endcmap");
		toUnicode.writeLine("CMapName currentdict /CMap defineresource pop");
		toUnicode.writeLine("end");
		toUnicode.writeLine("end");
		toUnicode.write(writer);
	}

	private void writeType0Dictionary(PdfObjectWriter writer) {
		writer.beginObject(this);
		writer.beginDict();
		writer.writeNamedRaw("/Type", "/Font");
		writer.writeNamedRaw("/Subtype", "/Type0");
		writer.writeNamedRaw("/Encoding", "/Identity-H");
		writer.writeNamedRaw("/BaseFont", StringExtensions.format("/{0}", getName()));
		writer.writeNamedRaw("/DescendantFonts", StringExtensions.format("[{0}]", descendantFont.getReference()));
		writer.writeNamedRaw("/ToUnicode", toUnicode.getReference());
		writer.endDict();
		writer.endObject();

	}

	private void writeBfChars() {
		SortedKeyValueList charMap = buildCharMap();
		for (int i = 0; i < charMap.getCount(); i++) {
			// The entry count has to precede the entries; a block holds at most 100 of them.
			if (i % 100 == 0)
				toUnicode.writeFormatted("{0} beginbfchar", NumberFormatter.toIntString(Math.min(100, charMap.getCount() - i)));
			int glyph = charMap.getKeyAt(i);
			int unicode = TypeChecker.cast(charMap.getByIndex(i), int.class).intValue();
			// the destination is UTF-16BE: a code point past U+FFFF as its surrogate pair
			toUnicode.writeFormatted("<{0}><{1}>", NumberFormatter.toHex4(glyph), unicode > 0xFFFF
				? NumberFormatter.toHex4(Character.highSurrogate(unicode)) + NumberFormatter.toHex4(Character.lowSurrogate(unicode))
				: NumberFormatter.toHex4(unicode));
			// Closes a block after its hundredth entry or after the last entry overall; for 250
			// entries this gives blocks of 100, 100 and 50.
			if (i % 100 == 99 || i == charMap.getCount() - 1)
				toUnicode.writeLine("endbfchar");
		}
	}

	// Inverts the encoder's unicode-to-glyph cache into a glyph-to-unicode map.
	private SortedKeyValueList buildCharMap() {
		SortedKeyValueList charMap = new SortedKeyValueList();
		for (int i = 0; i < this.encoder.getGlyphCache().getCount(); i++) {
			int unicode = this.encoder.getGlyphCache().getKeyAt(i);
			// Keyed by glyph index, so when several code points share a glyph, the map keeps one
			// code point for it.
			charMap.set(TypeChecker.cast(this.encoder.getGlyphCache().getByIndex(i), int.class).intValue(), unicode);
		}
		return charMap;
	}

	/**
	 * Builds the CIDFont W array as "glyph[width]" pairs in cache order, for example "12[500]" for
	 * glyph 12 of width 500. Glyphs whose width equals defaultWidth are left out because the
	 * default already covers them, and widths of 32767 or more are dropped.
	 */
	public final String buildWidthArray(int defaultWidth) {
		TextBuilder builder = new TextBuilder();
		builder.append("[");
		for (int i = 0; i < this.encoder.getGlyphCache().getCount(); i++) {
			// the cache's keys are code points (a character past U+FFFF is one key, not cut to a char)
			int ch = this.encoder.getGlyphCache().getKeyAt(i);
			int glyphNo = TypeChecker.cast(this.encoder.getGlyphCache().getByIndex(i), int.class).intValue();
			int width = toPdfUnits(this.metrics.getGlyphs().getGlyph(ch).getWidth());
			if (width == defaultWidth || width >= 32767)
				continue;
			builder.append(NumberFormatter.toIntString(glyphNo));
			builder.append("[");
			builder.append(NumberFormatter.toIntString(width));
			builder.append("]");
		}
		builder.append("]");
		return builder.toString();
	}

	@Override
	public void writeTo(PdfObjectWriter writer) {
		// The dictionary refers to the descendant font and the ToUnicode stream by reference, and
		// both are written after it.
		writeType0Dictionary(writer);
		descendantFont.write(writer);
		writeToUnicodeCMap(writer);
	}

	@Override
	public void accept(ImageStream imageStream) {
		encoder.collectGlyphs(imageStream, false, isSubset());
	}

	public final boolean writeShowText(TextLine line, String text, PdfStreamWriter writer) {

		boolean fontMissing;
		// Uses the plain TJ path when every character has a glyph or the font has no position
		// table; only unmapped text in a font with a position table goes per glyph.
		if (!aggregateUnmapped(text) || this.metrics.getPositionTable() == null) {
			// The "[(" and ")] TJ" written around writeTjArray let it split the string with ") n
			// (" to insert kerning.
			writer.writeRaw("[");
			writer.writeRaw("(");
			fontMissing = writeTjArray(text, writer);
			writer.writeTokenWithSpace(")");
			writer.writeTokenWithSpace("]");
			writer.writeTokenWithSpace("TJ");
		} else
			fontMissing = writePositionedText(text, writer, line);
		return fontMissing;
	}

	public final boolean writeTjArray(String text, PdfStreamWriter writer) {
		int previousGlyphId = Integer.MIN_VALUE;
		double kerning = 0;

		boolean fontMissing = false;
		for (int i = 0; i < text.length(); i++) {
			int ch = (int) text.charAt(i);
			if (CharacterUtil.isHighSurrogate(text.charAt(i))) {
				ch = CharacterUtil.toCodePoint(text.charAt(i++), text.charAt(i));
			}
			// gi is the metrics glyph id used for kerning lookups, while g is the encoder index
			// that is actually written.
			int gi = this.metrics.getGlyphs().getGlyph(ch).getGlyphId();
			int g = this.encoder.getGlyphIndex(ch);

			// A negative index is not written but still flags the font as missing; its glyph id
			// still becomes the kerning predecessor.
			if (g < 0) {
				if (g <= 0)
					fontMissing = true;
				previousGlyphId = gi;
				continue;
			}
			if (previousGlyphId != Integer.MIN_VALUE && this.metrics.getKerningTable() != null)
				kerning = this.metrics.getKerningValue(previousGlyphId & 0xffffffffL, gi & 0xffffffffL);
			// TJ numbers are thousandths of text space subtracted from the position, hence the
			// negation. With -50 units at 1000 units per em, 50 is written, pulling the next glyph
			// left.
			if (kerning != 0.0D)
				writer.writeRaw(StringExtensions.format(") {0} (",
						(-TypeChecker
								.round(kerning / this.metrics.getUnitsPerEm() * 1000D, 14))));

			writer.writeUInt16(g);

			// Index 0 is written but still reported as a missing glyph.
			if (g <= 0)
				fontMissing = true;

			previousGlyphId = gi;
		}

		return fontMissing;
	}

	// Writes each glyph as a separate Tj, moving the text position with Td for
	// character spacing, kerning and mark-to-base positioning.
	public final boolean writePositionedText(String text, PdfStreamWriter writer, TextLine line) {
		float fontSize = line.getFont().getSize();
		float width = line.getWidth();
		// Boxed once for the dictionary lookups keyed by anchor 0 and for the zero y of a plain
		// Td.
		Integer zero = 0;
		float dy = 0.0F;
		float previousAdvance = 0.0F;
		int previousUnicode = Integer.MIN_VALUE;
		boolean fontMissing = false;
		double offset = 0;
		int previousGlyphId = Integer.MIN_VALUE;
		float dx = 0.0F;
		// Td moves relative to the start set by the previous Td, not to where the last Tj ended. x
		// therefore sums the advances drawn since then and is reset after each Td.
		float x = 0.0F;

		// Fallback mark offsets in font units, above or below the base. At 1000 units per em and
		// size 10 this gives 1.5 or -1.5, doubled when style flag bit 1 is set.
		float topBase = 150f;
		float bottomBase = -150f;

		for (int i = 0; i < text.length(); i++) {
			int unicode = text.charAt(i);

			if (CharacterUtil.isHighSurrogate(text.charAt(i))) {
				unicode = CharacterUtil.toCodePoint(text.charAt(i++), text.charAt(i));
			}

			int glyphId = this.metrics.getGlyphs().getGlyph(unicode).getGlyphId();
			int g = this.encoder.getGlyphIndex(unicode);
			if (g >= 0) {
				if (i > 0) {
					offset = width;
				}

				if (this.metrics.getKerningTable() != null) {
					offset += this.metrics.getKerningValue(previousGlyphId & 0xffffffffL, glyphId & 0xffffffffL)
							/ this.metrics.getUnitsPerEm() * fontSize;
				}

				if (this.metrics.getPositionTable() != null && this.metrics.getPositionTable().getFirstPositions()
						.containsKey(glyphId & 0xffffffffL)) {
					if (previousGlyphId != Integer.MIN_VALUE) {
						float previousWidth = this.metrics.measureGlyph(previousUnicode, fontSize);
						if (previousWidth > 0.0F)
							previousAdvance = previousWidth;

						Dictionary<Integer, GlyphPosition> topDict = this.metrics.getPositionTable().getFirstPositions()
								.get_Item(glyphId & 0xffffffffL);
						// Uses anchor 0 when the mark has one, otherwise anchor 1.
						int nextPosition = !topDict.containsKey(zero) ? 1 : 0;
						Dictionary<Long, Dictionary<Integer, GlyphPosition>> secondPositions = this.metrics
								.getPositionTable().getSecondPositions();
						long previousKey = previousGlyphId & 0xffffffffL;
						float moveX;
						float moveY;
						// When the previous glyph has a matching base anchor, the mark is shifted
						// by the anchor difference scaled to font size, after stepping back over
						// the base's advance.
						if (secondPositions.containsKey(previousKey)) {
							Dictionary<Integer, GlyphPosition> previousBottomDict = this.metrics.getPositionTable()
									.getSecondPositions().get_Item(previousKey);
							GlyphPosition position = new GlyphPosition();

							if (!previousBottomDict.containsKey(nextPosition)) {
								moveX = x - previousWidth;
								dy = 0.0F;
								dx = 0.0F;
								moveY = 0.0F;
							} else {
								previousBottomDict.get_Item(nextPosition).copyTo(position);
								dx = (float) (position.getX() - topDict.get_Item(nextPosition).getX())
										/ this.metrics.getUnitsPerEm() * fontSize;
								dy = (float) (position.getY() - topDict.get_Item(nextPosition).getY())
										/ this.metrics.getUnitsPerEm() * fontSize;
								moveX = dx + x - previousWidth;
								moveY = dy;
							}
						} else {
							// Without base anchors, the mark is centred on the previous glyph's
							// width, minus the mark's anchor x, and raised or lowered by topBase
							// or bottomBase.
							moveY = (topDict.containsKey(zero) ? topBase : bottomBase) / this.metrics.getUnitsPerEm()
									* fontSize * ((this.metrics.getStyleFlags() & 1) != 0 ? 2.0F : 1.0F);
							if (previousWidth == 0.0F)
								moveX = x;
							else
								moveX = x - previousWidth + this.metrics.measureGlyph(previousUnicode, fontSize) / 2.0F
										- (float) topDict.get_Item(nextPosition).getX() / this.metrics.getUnitsPerEm()
												* fontSize;
							// The shift is accumulated so the next non-mark glyph's Td can undo
							// it.
							dx += moveX - x + previousWidth;
							dy += moveY;
						}

						writer.writeRaw(StringExtensions.join(StringExtensions.format("{0} {1} Td ",
								MathExtensions.toFixed(moveX, 1), MathExtensions.toFixed(moveY, 1)), ",", "."));
						writer.writeRaw("(");
						writer.writeUInt16(g);
						writer.writeRaw(")Tj ");
						x = 0.0F;
					} else {
						writer.writeRaw("(");
						writer.writeUInt16(g);
						writer.writeRaw(")Tj ");
					}
				} else {
					if (dx == 0.0F && dy == 0.0F) {
						if (offset != 0.0D) {
							writer.writeRaw(StringExtensions.join(StringExtensions.format("{0} {1} Td ",
									MathExtensions.toFixed(x + offset, 1), zero), ",", "."));
							x = 0.0F;
						}
					} else {
						// Undoes the preceding mark shift with -dx and -dy so the following glyph
						// returns to the baseline, then clears the pending shift.
						writer.writeRaw(StringExtensions.join(StringExtensions.format("{0} {1} Td ",
								MathExtensions.toFixed(previousAdvance - dx + offset, 1), MathExtensions.toFixed(-dy, 1)),
								",", "."));
						dy = 0.0F;
						x = 0.0F;
						dx = 0.0F;
						offset = 0.0D;
					}
					writer.writeRaw("(");
					writer.writeUInt16(g);
					writer.writeRaw(")Tj ");
				}
			}

			if (g <= 0)
				fontMissing = true;

			// Added even for glyphs that were not written, so later Td moves still account for
			// their width.
			x += this.metrics.measureGlyph(unicode, fontSize);
			previousUnicode = unicode;
			previousGlyphId = glyphId;
		}

		return fontMissing;
	}

	public final boolean writeGlyphs(int[] glyphs, PdfStreamWriter writer) {
		boolean fontMissing = false;
		for (int g : glyphs) {
			GlyphMapping mapping = this.encoder.getFont().getGlyphs().getGlyphMapping(g);

			int glyphIndex = this.encoder.resolveGlyph(mapping, mapping.getGlyphId());

			if (writeAdjustment(writer, glyphIndex))
				fontMissing = true;
		}
		return fontMissing;
	}

	private boolean writeAdjustment(PdfStreamWriter writer, int adjusted) {
		if (adjusted >= 0)
			writer.writeUInt16(adjusted);
		// Negative indexes are skipped and index 0 is written; both count as missing.
		return adjusted <= 0;
	}

	@Override
	public byte[] getFontData() {
		// Makes one bit per cache entry, rounded up to whole bytes, with every bit set. For
		// example, 10 entries give 2 bytes of 0xFF.
		byte[] data = new byte[TypeChecker.round(MathExtensions.ceil(this.encoder.getGlyphCache().getCount() / 8.0D), 14)];
		for (int i = 0; i < data.length; i++)
			data[i] = -1;
		return data;
	}

	// Builds "F" followed by the five-digit subset id with each digit shifted into letters.
	@Override
	protected String computeSubsetName() {
		TextBuilder name = new TextBuilder();
		name.append("F");
		String rawName = StringExtensions.format("{0:D5}", new Object[] { super.getSubsetId() });
		for (int i = 0; i < rawName.length(); i++)
			name.append((char) (rawName.charAt(i) + 17));
		return name.toString();
	}
}
