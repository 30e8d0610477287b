package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The background image of a paragraph, section or table row (style:background-image). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class BackgroundImageElement extends VerbatimElement
{
    public BackgroundImageElement()
    {
    }

    public BackgroundImageElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class BackgroundImageAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class BackgroundImageSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    /** xlink:href: the link to the image; null when absent (the image is then given inline). */
    public final String getHref()
    {
        return getAttribute("xlink:href");
    }

    /** style:repeat: how the image covers the area: "no-repeat", "repeat" or "stretch"; null when absent. */
    public final String getRepeat()
    {
        return getAttribute("style:repeat");
    }
}
