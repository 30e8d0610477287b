package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.TextWriter;

/** An XML writer on a character writer, whose line ends (and encoding) it keeps. */
public class XmlTextOutput extends XmlTextWriter
{
	public XmlTextOutput(TextWriter writer)
	{
		super(writer);
	}
}
