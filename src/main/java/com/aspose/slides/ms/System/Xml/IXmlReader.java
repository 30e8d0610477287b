package com.aspose.slides.ms.System.Xml;

/** A forward-only XML reader as parsers that only walk elements and attributes see it. */
public interface IXmlReader
{
	boolean read();

	int getNodeType();

	String getLocalName();

	String getName();

	String getPrefix();

	String getValue();

	boolean isEmptyElement();

	boolean isEof();

	boolean moveToNextAttribute();

	boolean moveToElement();

	void skip();
}
