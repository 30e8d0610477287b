package com.aspose.slides.internal.mk;

/** The text:h heading element, kept with its attributes and content as read. */
public class al1 extends RetainedElement
{
    public al1()
    {
        super();
    }

    public al1(com.aspose.slides.ms.System.Xml.cd xmlR)
    {
        super(xmlR);
    }
}
