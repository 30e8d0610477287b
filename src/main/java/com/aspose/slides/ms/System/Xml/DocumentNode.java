package com.aspose.slides.ms.System.Xml;

/**
 * A node of a document tree as navigators see it. Node types follow XmlNodeType: 1 element,
 * 2 attribute, 3 text, 4 CDATA, 7 processing instruction, 8 comment, 9 document, 13 whitespace,
 * 14 significant whitespace.
 */
public interface DocumentNode
{
	int getNodeType();

	String getLocalName();

	String getNamespaceURI();

	String getValue();
}
