package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/**
 * The XML reader under the name some text parsers take. It is the last class of the reader
 * chain (see {@link XmlReaderCore}), so it can be handed on to parsers that take any of the
 * other reader names.
 */
public class IXmlReader extends XmlSourceReader
{
	public IXmlReader(java.io.Reader reader)
	{
		super(reader);
	}

	public IXmlReader(ImageStream stream)
	{
		super(stream);
	}

	public IXmlReader(String xml)
	{
		super(xml);
	}
}
