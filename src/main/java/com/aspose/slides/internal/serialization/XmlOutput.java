package com.aspose.slides.internal.serialization;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * The name under which the part writers of this package reach the forward-only
 * {@link com.aspose.slides.internal.xml.XmlWriter}.
 */
public class XmlOutput extends com.aspose.slides.internal.xml.XmlWriter
{
	/** Writes to a character writer. */
	public XmlOutput(java.io.Writer writer)
	{
		super(writer);
	}

	/** Writes to a stream, turning the text into bytes with the given encoding. */
	public XmlOutput(MemoryStream stream, Encoding encoding, boolean indent)
	{
		super(stream, encoding, indent);
	}
}
