package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:videoFile element: a video linked from a picture. It is kept as read (see
 * {@link VerbatimElement}); its r:link attribute is reached through the accessors below.
 */
public class VideoFileElement extends VerbatimElement
{
    public VideoFileElement()
    {
    }

    public VideoFileElement(XmlReader reader)
    {
        super(reader);
    }

    /** The r:link attribute: the id of the relationship to the video file. */
    public final String getLink()
    {
        return getAttribute("r:link");
    }

    public final void setLink(String value)
    {
        setAttribute("r:link", value);
    }
}
