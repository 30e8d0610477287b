package com.aspose.slides.ms.System.Xml;

/** What a DTD parser reads its names and prefixes through. */
public interface DtdParserContext
{
	NameTable getNameTable();

	NamespaceResolver getNamespaceResolver();
}
