package com.aspose.slides.internal.odftext;

/** The text:p paragraph element, kept with its attributes and content as read. */
public class ParagraphElement extends RetainedElement
{
    public ParagraphElement()
    {
        super();
    }

    public ParagraphElement(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
    {
        super(xmlR);
    }
}
