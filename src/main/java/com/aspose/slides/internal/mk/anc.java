package com.aspose.slides.internal.mk;

/** The text:p paragraph element, kept with its attributes and content as read. */
public class anc extends RetainedElement
{
    public anc()
    {
        super();
    }

    public anc(com.aspose.slides.ms.System.Xml.cd xmlR)
    {
        super(xmlR);
    }
}
