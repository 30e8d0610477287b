package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The slides of a presentation section (p14:sldIdLst): its p14:sldId children in order (see
 * {@link ListedChildrenElement}).
 */
public class SectionSlideIdList extends ListedChildrenElement<SectionSlideId>
{
    private final SlideIdCollection slideIdCollection = new SlideIdCollection();

    public SectionSlideIdList()
    {
        super("sldId");
        initialize();
    }

    public SectionSlideIdList(XmlReader reader)
    {
        super("sldId");
        load(reader);
    }

    @Override
    protected SectionSlideId readChild(XmlReader reader)
    {
        return new SectionSlideId(reader);
    }

    /** The slides in document order. */
    public final SectionSlideId[] getSlideIds()
    {
        return getChildren(new SectionSlideId[0]);
    }

    /** Adds slides after the others. */
    public final SlideIdCollection getSlideIdCollection()
    {
        return slideIdCollection;
    }

    /** Adds slides to the list it belongs to. */
    public final class SlideIdCollection
    {
        /** Appends a new slide entry with id 0 and returns it. */
        public SectionSlideId addNew()
        {
            return addChild(new SectionSlideId());
        }
    }
}
