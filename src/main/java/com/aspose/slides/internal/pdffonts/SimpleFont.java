package com.aspose.slides.internal.pdffonts;

import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * An abstract class representing Simple font.
 */
public abstract class SimpleFont extends FontResource {
	/**
	 * Maximum character encoded value.
	 */
	public static int maxChar = 255;
	
	// The font descriptor;
	private FontDescriptor fontDescriptor;
	
	// The widths array.
	private RawStringObject widths;
	
	// The list of used characters.
	private boolean[] usedChars;
	
	// The first encoded character.
	private char firstChar;
	
	// The last encoded character.
	private char lastChar = 0;
	
	/**
	 * Gets the type of the font.
	 * 
	 * @return The type of the font.
	 */
	public abstract String getSubtype();
	
	/**
	 * Constructs instance of object.
	 * 
	 * @param context The PDF writer context.
	 * @param type The font type.
	 * @param fontFace The font face.
	 * @param style The font style.
	 */
	protected SimpleFont(WriterContext context, int type, FontFace fontFace, int style) {
		super(context, type, fontFace, style);
	}
	
	/**
	 * Sets the first character.
	 * 
	 * @param value The first character.
	 */
	protected final void setFirstChar(char value) {
		firstChar = value;
	}
	
	/**
	 * Writes the font dictionary first because writeFontDictionary is what creates the widths
	 * object; writing widths before it would hit a null field.
	 */
	@Override
	public void writeTo(PdfObjectWriter writer) {
		writeFontDictionary(writer);
		widths.write(writer);
		fontDescriptor.write(writer);
		
	}
	
	/**
	 * Sets the widths array allocator.
	 * @param value The widths array allocator.
	 */
	protected final void setWidths(RawStringObject value) {
		widths = value;		
	}

	/**
	 * Sets the font descriptor.
	 * @param value The font descriptor.
	 */
	protected final void setFontDescriptor(FontDescriptor value) {
		fontDescriptor = value;
	}
	
	/**
	 * Registers render's text.
	 * @param text The text to render.
	 */
	public void registerText(String text) {
		// The subclass must have set usedChars to at least maxChar + 1 entries, since every
		// accepted code indexes it directly.
		for (int i = 0, l = text.length(); i < l; i++) {
			char ch = text.charAt(i);
			// Only codes 0..maxChar are recorded, matching the single-byte WinAnsiEncoding
			// declared in the dictionary; other characters are skipped.
			if (ch > maxChar) {
				continue;
			}

			getUsedChars()[ch] = true;
			// firstChar only moves down, so it must start at maxChar or higher for the first
			// registered character to be picked up.
			if (ch < getFirstChar()) {
				setFirstChar(ch);
			}

			if (ch > getLastChar()) {
				setLastChar(ch);
			}
		}
	}
	
	/**
	 * Sets the list of used characters
	 * @param value The list of used characters
	 */
	protected final void setUsedChars(boolean[] value) {
		usedChars = value;
	}

	/**
	 * Gets the list of the used characters.
	 * @return The list of the used characters
	 */
	protected final boolean[] getUsedChars() {
		return usedChars;
	}

	/**
	 * Sets the last encoded character.
	 * @param value The last encoded character.
	 */
	protected final void setLastChar(char value) {
		lastChar = value;
	}

	/**
	 * Writes the font dictionary.
	 */
	protected final void writeFontDictionary(PdfObjectWriter writer) {
		writer.beginObject(this);
		writer.beginDict();
		writer.writeNamedRaw("/Type", "/Font");
		writer.writeNamedRaw("/Subtype", getSubtype());
		writer.writeNamedRaw("/BaseFont", StringExtensions.format("/{0}", getName()));
		writer.writeNamedInt("/FirstChar", getFirstChar());
		writer.writeNamedInt("/LastChar", getLastChar());
		// The widths are rebuilt from usedChars each time the dictionary is written, so text
		// registered later shows up only in a later write.
		setWidths(new RawStringObject(context, getWidthsArray()));
		writer.writeNamedRaw("/Widths", getWidths().getReference());
		writer.writeNamedRaw("/FontDescriptor", getFontDescriptor().getReference());
		writer.writeNamedRaw("/Encoding", "/WinAnsiEncoding");
		writer.endDict();
		writer.endObject();		
	}

	/**
	 * Gets the first encoded character.
	 * @return The first encoded character.
	 */
	protected final char getFirstChar() {
		return firstChar;
	}

	/**
	 * Gets the last encoded character.
	 * @return The last encoded character.
	 */
	protected final char getLastChar() {
		return lastChar;
	}

	/**
	 * Gets the widths array allocator.
	 * @return The widths array allocator.
	 */
	protected final RawStringObject getWidths() {
		return widths;
	}

	/**
	 * Gets the font descriptor.
	 * @return The font descriptor.
	 */
	protected final FontDescriptor getFontDescriptor() {
		return fontDescriptor;
	}

	/**
	 * Gets the size of the characters.
	 */
	public final String getWidthsArray() {
		// Example with 'A' and 'C' registered: FirstChar 65 and LastChar 67 give "[wA 0 wC]". If
		// firstChar is still above lastChar, the loop does not run and the result is "[]".
		TextBuilder builder = new TextBuilder();
		builder.append("[");
		
		for (int i = firstChar; i <= lastChar; i++) {
			if (usedChars[i]) {
				builder.append(toPdfUnits(metrics.getGlyphs().getGlyph((char)i).getWidth()));
			} else {
				builder.append("0");
			}
			
			if (i < lastChar) {
				builder.append(" ");
			}
		}
		
		builder.append("]");
		return builder.toString();
	}
}
