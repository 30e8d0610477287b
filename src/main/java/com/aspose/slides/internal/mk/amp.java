package com.aspose.slides.internal.mk;

/** The text:list element, kept with its attributes and content as read. */
public class amp extends RetainedElement
{
    public amp()
    {
        super();
    }

    public amp(com.aspose.slides.ms.System.Xml.cd xmlR)
    {
        super(xmlR);
    }
}
