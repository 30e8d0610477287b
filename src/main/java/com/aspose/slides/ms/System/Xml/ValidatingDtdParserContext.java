package com.aspose.slides.ms.System.Xml;

/** A DTD parser context that validates and reports problems to an event handling. */
public interface ValidatingDtdParserContext extends DtdParserContext
{
	/** Where validation problems go; null means they are thrown. */
	ValidationEventHandling getEventHandling();
}
