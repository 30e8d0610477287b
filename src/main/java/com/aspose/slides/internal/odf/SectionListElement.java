package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The sections of a presentation (p14:sectionLst, kept in an extension entry of the
 * presentation): its p14:section children in order (see {@link ListedChildrenElement} and
 * {@link SlideSectionElement}). The element declares its namespace unless the writer has it in
 * scope, so the list can be written on its own as the entry's content.
 */
public class SectionListElement extends ListedChildrenElement<SlideSectionElement>
{
    private static final String P14 = "http://schemas.microsoft.com/office/powerpoint/2010/main";

    private final SectionCollection sectionCollection = new SectionCollection();

    public SectionListElement()
    {
        super("section");
        initialize();
    }

    public SectionListElement(XmlReader reader)
    {
        super("section");
        load(reader);
    }

    @Override
    protected SlideSectionElement readChild(XmlReader reader)
    {
        return new SlideSectionElement(reader);
    }

    /** The prefix the list is being written under, for writeAttributes. */
    private String writePrefix;

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writePrefix = prefix;
        super.writeContent(prefix, writer, localName);
    }

    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        if (writePrefix != null && writePrefix.length() > 0 && !P14.equals(writer.lookupNamespace(writePrefix)))
            writer.writeAttributeString("xmlns:" + writePrefix, P14);
    }

    /** The sections in document order. */
    public final SlideSectionElement[] getSections()
    {
        return getChildren(new SlideSectionElement[0]);
    }

    /** Adds sections after the others. */
    public final SectionCollection getSectionList()
    {
        return sectionCollection;
    }

    /** Adds sections to the list it belongs to. */
    public final class SectionCollection
    {
        /** Appends a new, empty section and returns it. */
        public SlideSectionElement addNew()
        {
            return addChild(new SlideSectionElement());
        }
    }
}
