/*
 * Holds the slide id of a p14:sldId element, read from its id attribute and written back as the
 * only attribute of an empty element. The id is masked to its low 32 bits when read and when set,
 * so it stays within the unsigned 32-bit range.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** A slide of a presentation section (p14:sldId): the id of the slide (id). It has no content. */
public class SectionSlideId extends ElementBase
{
    /** Held as a long so an unsigned 32-bit id fits. */
    private long slideId;

    public SectionSlideId()
    {
        initialize();
    }

    public SectionSlideId(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        slideId = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // The mask keeps only the low 32 bits, so the stored id always lies from 0 to
            // 4294967295.
            if ("id".equals(getQualifiedName(reader)))
                slideId = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
        }
        // Returns the reader to the element from its attributes, so skipContent starts from the
        // element node.
        reader.moveToElement();
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("id", XmlConvert.toString(slideId));
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public final long getSlideId()
    {
        return slideId;
    }

    public final void setSlideId(long value)
    {
        // Values outside 32 bits wrap, for example 4294967296 is stored as 0.
        slideId = value & 0xffffffffL;
    }
}
