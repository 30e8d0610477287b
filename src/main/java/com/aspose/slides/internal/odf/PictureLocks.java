package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The a:picLocks element, kept as read (see {@link VerbatimElement}); the flags a picture frame
 * keeps are reached through their getters and setters.
 */
public class PictureLocks extends VerbatimElement
{
    public PictureLocks()
    {
    }

    public PictureLocks(XmlReader reader)
    {
        super(reader);
    }

    /** noChangeAspect: whether the picture keeps its aspect ratio when resized. */
    public final void setNoChangeAspect(boolean value)
    {
        setAttribute("noChangeAspect", value ? "1" : "0");
    }

    /** noChangeArrowheads: whether the arrowheads of the picture's outline are locked. */
    public final void setNoChangeArrowheads(boolean value)
    {
        setAttribute("noChangeArrowheads", value ? "1" : "0");
    }

    /** noChangeAspect as read or set; off when the element has no such attribute. */
    public final boolean getNoChangeAspect()
    {
        return flag("noChangeAspect");
    }

    /** noChangeArrowheads as read or set; off when the element has no such attribute. */
    public final boolean getNoChangeArrowheads()
    {
        return flag("noChangeArrowheads");
    }

    private boolean flag(String name)
    {
        String value = getAttribute(name);
        return value != null && XmlConvert.toBoolean(value);
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract PictureLocks create();
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
