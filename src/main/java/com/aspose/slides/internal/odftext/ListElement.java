package com.aspose.slides.internal.odftext;

/** The text:list element, kept with its attributes and content as read. */
public class ListElement extends RetainedElement
{
    public ListElement()
    {
        super();
    }

    public ListElement(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
    {
        super(xmlR);
    }
}
