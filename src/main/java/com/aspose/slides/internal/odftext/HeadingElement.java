package com.aspose.slides.internal.odftext;

/** The text:h heading element, kept with its attributes and content as read. */
public class HeadingElement extends RetainedElement
{
    public HeadingElement()
    {
        super();
    }

    public HeadingElement(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
    {
        super(xmlR);
    }
}
