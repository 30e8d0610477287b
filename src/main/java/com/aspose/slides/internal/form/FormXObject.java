/*
 * Writes a PDF form XObject: the byte content of an in-memory stream, with a bounding box, an
 * optional /Matrix and a reference to the page tree's resources. setStream must be called before
 * writing, because writeContent reads the stream's buffer.
 */
package com.aspose.slides.internal.form;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

public class FormXObject extends ContentWriter
{
	private MemoryStream _stream;
	/**
	 * Starts as a copy of the empty rectangle, so fillBBox can copy into it without sharing the
	 * caller's object.
	 */
	private RectangleF _bbox = RectangleF.EMPTY.getBounds();
	private AffineMatrix _matrix;

	public FormXObject(WriterContext context)
	{
		super(context);
	}

	@Override
	public void writeContent(PdfObjectWriter writer)
	{
		// Writes only the first getLength bytes, since the buffer can be longer than the data.
		writeData(_stream.getBuffer(), 0, (int)_stream.getLength());
		super.writeContent(writer);
	}

	// Copies the given rectangle into the bounding box.
	public final void fillBBox(RectangleF value)
	{
		value.cloneTo(_bbox);
	}

	public final void setStream(MemoryStream value)
	{
		_stream = value;
	}

	@Override
	public void writeEntries(PdfObjectWriter writer)
	{
		super.writeEntries(writer);
		writer.writeNamedRaw("/Type", "/XObject");
		writer.writeNamedRaw("/Subtype", "/Form");
		writer.writeNamedInt("/FormType", 1);
		writer.writeNamedRectangle("/BBox", _bbox.getBounds());
		AffineMatrix matrix = _matrix;
		if (matrix != null)
			writer.writeNamedMatrix("/Matrix", matrix);

		// The form points to the page tree's resources rather than carrying its own.
		document.getPageTree().writeReference(writer, "/Resources");
	}

	/**
	 * Returns the internal rectangle itself, so changes made through it change the written /BBox.
	 */
	public final RectangleF getBBox()
	{
		return _bbox;
	}

	public final MemoryStream getStream()
	{
		return _stream;
	}
}
