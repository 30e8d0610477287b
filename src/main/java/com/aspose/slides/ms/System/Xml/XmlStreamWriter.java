package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageStream;

/**
 * An XML writer on a stream whose setIndentation takes the formatting: 1 writes child elements
 * on new, indented lines, 0 everything on one line.
 */
public class XmlStreamWriter extends XmlTextWriter
{
	public XmlStreamWriter(ImageStream stream, Encoding encoding)
	{
		super(stream, encoding);
	}

	@Override
	public void setIndentation(int formatting)
	{
		setFormatting(formatting);
	}
}
