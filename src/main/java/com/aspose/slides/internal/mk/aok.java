package com.aspose.slides.internal.mk;

/** The text:soft-page-break element, kept with its attributes and content as read. */
public class aok extends RetainedElement
{
    public aok()
    {
        super();
    }

    public aok(com.aspose.slides.ms.System.Xml.cd xmlR)
    {
        super(xmlR);
    }
}
