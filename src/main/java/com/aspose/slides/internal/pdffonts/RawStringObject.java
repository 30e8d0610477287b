package com.aspose.slides.internal.pdffonts;

import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

/**
 * Represents PDF object which content are the specified text.
 */
public class RawStringObject extends PdfElement {
	private String text;
	
	/**
	 * Constucts instance of object.
	 * @param context The PDF writer context.
	 * @param content The text.
	 */
	public RawStringObject(WriterContext context, String content) {
		super(context);
		
		this.text = content;
	}
	
	/**
	 * Write's object to PDF directly
	 */
	@Override
	public void writeTo(PdfObjectWriter writer) {
		writer.beginObject(this);
		// The text is written unescaped as the whole object body, so it must already be valid PDF
		// syntax, such as the widths array.
		writer.writeRaw(text);
		writer.endObject();
	}
}
