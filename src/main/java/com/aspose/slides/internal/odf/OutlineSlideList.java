package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The slides of the outline view (p:sldLst): one p:sld for each slide, in order (see
 * {@link ListedChildrenElement}).
 */
public class OutlineSlideList extends ListedChildrenElement<OutlineSlideEntry>
{
    public OutlineSlideList()
    {
        super("sld");
        initialize();
    }

    public OutlineSlideList(XmlReader reader)
    {
        super("sld");
        load(reader);
    }

    @Override
    protected OutlineSlideEntry readChild(XmlReader reader)
    {
        return new OutlineSlideEntry(reader);
    }

    /** Appends a new slide entry and returns it for the caller to fill. */
    public final OutlineSlideEntry addSlide()
    {
        return addChild(new OutlineSlideEntry());
    }

    public final OutlineSlideEntry[] getSlides()
    {
        return getChildren(new OutlineSlideEntry[0]);
    }
}
