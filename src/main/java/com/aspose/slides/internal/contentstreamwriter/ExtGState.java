/*
 * Serializes a PDF extended graphics state dictionary that holds stroke and fill opacity.
 * GraphicsStateWriter creates one each time it must apply or clear alpha and references it with
 * the gs operator. The setters store the two alphas, and writeTo emits them as /CA and /ca, or as
 * 1.0 when the context reports compliance.
 */
package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

public class ExtGState extends PdfElement
{
	/**
	 * Both alphas start at 1.0, which is fully opaque, until a setter changes them.
	 */
	private float strokeAlpha = 1.0f;
	private float fillAlpha = 1.0f;

	public  ExtGState(WriterContext resources)
	{
		super(resources);
	}

	/** Graphics states are resources of type 3 (/ExtGState, names GS1, GS2, ...). */
	@Override
	public int getResourceType()
	{
		return 3;
	}

	public final void setStrokeAlpha(float value)
	{
		strokeAlpha = value;
	}

	@Override
	public void writeTo(PdfObjectWriter writer)
	{
		writer.beginObject(this);
		writer.beginDictionary();
		writer.writeNamedRaw("/Type", "/ExtGState");
		// In compliant output all transparency is dropped, so the stored alphas are ignored.
		// ShapeWriter flattens translucent solid colors over white to cover this case.
		if (context.isCompliant())
		{
			writer.writeNamedRaw("/CA", "1.0");
			writer.writeNamedRaw("/ca", "1.0");
		}
		else
		{
			writer.writeNamedFloat("/CA", strokeAlpha);
			writer.writeNamedFloat("/ca", fillAlpha);
		}

		writer.endDictionary();
		writer.endObject();
	}

	public final void setFillAlpha(float value)
	{
		fillAlpha = value;
	}

	/** The resource type; the same as getResourceType. */
	public int getTypeCode()
	{
		return 3;
	}
}
