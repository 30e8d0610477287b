package com.aspose.slides.internal.odftext;

/** The text:soft-page-break element, kept with its attributes and content as read. */
public class SoftPageBreakElement extends RetainedElement
{
    public SoftPageBreakElement()
    {
        super();
    }

    public SoftPageBreakElement(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
    {
        super(xmlR);
    }
}
