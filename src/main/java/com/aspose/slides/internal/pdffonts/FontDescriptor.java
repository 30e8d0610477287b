/*
 * Writes a font's /FontDescriptor object, then the objects it refers to: the embedded font program
 * and, in a compliant context, a /CIDSet stream. The constructor picks the font program kind from
 * the font type, and writeTo writes the descriptor before those streams. The font resource
 * supplies every metric, the name and the CIDSet bytes.
 */
package com.aspose.slides.internal.pdffonts;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Represents the font descriptor.
 */
public class FontDescriptor extends PdfElement {
	// The font.
	private FontResource font;
	
	// The font file
	private FontFile fontFile;
	
	//Cid set.
	private ContentWriter cidSet;
	
	/**
	 * Constructs instance of object
	 * 
	 * @param context The context of the font.
	 */
	public FontDescriptor(WriterContext context, FontResource font) {
		super(context);
		
		this.font = font;
		
		// Types 0 and 1 get a CFF program and type 2 a TrueType one. Type 3 gets none, so no font
		// file entry is written. Any other type throws.
		switch (font.getType()) { 
			case 0:
			case 1:
				fontFile = new CffFontFile(context, "/CIDFontType0C");
				break;
			case 2:
				fontFile = new TrueTypeFontFile(context);
				break;
			case 3:
				break;
			default:
				throw new InvalidOperationException("Unexpected font type.");
		}
		
		if (context.isCompliant()) {
			cidSet = new ContentWriter(context);
		}
	}
	
	/**
	 * Writes font descriptor.
	 */
	private void writeDescriptor(PdfObjectWriter writer) {
		writer.beginObject(this);
		writer.beginDict();
		writer.writeNamedRaw("/Type", "/FontDescriptor");
		writer.writeNamedRaw("/FontName", StringExtensions.format("/{0}", font.getName()));
		writer.writeNamedInt("/StemV", 80);
		writer.writeNamedInt("/Descent", font.getDescent());
		writer.writeNamedInt("/Ascent", font.getAscent());
		// CapHeight is the scaled top of the bounding box, e.g. yMax 1854 at 2048 units per em
		// gives 905.
		writer.writeNamedInt("/CapHeight", font.getBBoxTop());
		writer.writeNamedInt("/Flags", font.getFlags());
		writer.writeNamedFloat("/ItalicAngle", font.getItalicAngle());
		writer.writeNamedRectangle("/FontBBox", font.getBBox().toRectangle());

		if (context.isCompliant()) {
			// cidSet exists only when the context is compliant, so each use is guarded by the same
			// check.
			writer.writeNamedRaw("/CIDSet", cidSet.getReference());
		}
		
		if (fontFile != null) {
			writer.writeNamedRaw(fontFile.getSubtype(), fontFile.getReference());
		}
		
		writer.endDict();
		writer.endObject();		
	}
	
	/**
	 * Makes writing output to output writer.
	 */
	@Override
	public void writeTo(PdfObjectWriter writer) {
		writeDescriptor(writer);
		if (fontFile != null) {
			// The font fills the program's stream before it is written; FontResource's own accept
			// writes nothing.
			font.accept(fontFile.getImageStream());
			fontFile.write(writer);
		}
		
		if (context.isCompliant()) {
			byte[] data = font.getFontData();
			// The CIDSet content is exactly the bytes of getFontData, copied one byte at a time.
			for (int i = 0; i < data.length; i++) {
				cidSet.writeByte(data[i]);
			}
			
			cidSet.write(writer);
		}
	}	
}
