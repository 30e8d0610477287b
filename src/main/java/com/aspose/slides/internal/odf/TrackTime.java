/*
 * Models an attribute-only element holding a track byte and a time kept as an unsigned 32-bit
 * value in a long. parseAttributes reads track and time from attributes, and the setters let code
 * assign them directly. writeContent always writes track but writes time only when its low 32 bits
 * are nonzero. reset clears only time, and child elements are skipped.
 */
package com.aspose.slides.internal.odf;

public class TrackTime extends ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable attrNames =
            new com.aspose.slides.internal.util.FormatNameTable("track", "time");
    private byte track;

    public final byte getTrack()
    {
        return track;
    }

    /**
     * Held in a long so that values up to 4294967295 stay nonnegative; writeContent's test looks
     * only at the low 32 bits.
     */
    private long time;

    public final long getTime()
    {
        return time;
    }

    public TrackTime()
    {
        initialize();
    }

    public TrackTime(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        load(reader);
    }

    @Override
    protected void reset()
    {
        // track is left as it is, so a track attribute missing from the input keeps whatever value
        // track already had.
        time = 0;
    }

    public final void setTrack(byte value)
    {
        track = value;
    }

    /**
     * There is no range check: writeContent's nonzero test sees only the low 32 bits, so
     * 4294967296 counts as zero and writes no time attribute.
     */
    public final void setTime(long value)
    {
        time = value;
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean found = false;
            switch (attrNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    track = com.aspose.slides.ms.System.Xml.XmlConvert.toByte(reader.getValue());
                    found = true;
                    break;
                }
                // If the conversion returns the bits as a Java int, the mask restores the unsigned
                // value; for example, -1 becomes 4294967295.
                case 1:
                {
                    // stored as an unsigned 32-bit value
                    time = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    found = true;
                    break;
                }
            }
            if (!found)
            {
                switch (attrNames.indexOf(getQualifiedName(reader)))
                {
                    case 0:
                    {
                        track = com.aspose.slides.ms.System.Xml.XmlConvert.toByte(reader.getValue());
                        break;
                    }
                    case 1:
                    {
                        time = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    }
                }
            }
        }
        // Returns the reader to the element node so readContent's isEmptyElement check sees the
        // element rather than the last attribute.
        reader.moveToElement();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean nextRequired = false;
        while ((nextRequired && !reader.isEof()) || reader.read())
        {
            // node type 15: closing tag of this element
            if (reader.getNodeType() == 15 &&
                    com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name))
            {
                return;
            }
            nextRequired = false;
            switch (reader.getNodeType())
            {
                // node type 1: child element, skipped as unknown
                case 1:
                    attrNames.indexOf(reader.getLocalName());
                    // Every child element is skipped, and nextRequired lets the loop examine the
                    // node skip lands on without another read.
                    reader.skip();
                    nextRequired = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespace_prefix, com.aspose.slides.internal.xml.XmlWriter writer,
            String name)
    {
        writer.writeStartElement(namespace_prefix, name, null);
        // track is written on every call, even when it was never read or set.
        writer.writeAttributeString("track", com.aspose.slides.ms.System.Xml.XmlConvert.byteToString(track));
        // A time of 0, the value reset gives it, produces no time attribute.
        if ((time & 0xffffffffL) != 0)
        {
            writer.writeAttributeString("time",
                    com.aspose.slides.ms.System.Xml.XmlConvert.uintToString(time));
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }
}
