/*
 * Holds one shape build entry: a shape id string, an unsigned group id, and three flags for UI
 * expansion, build kind and background animation. parseAttributes fills these from the element's
 * attributes, readContent then skips all child elements, and writeContent writes them back as an
 * empty element. Optional attributes are written only when they differ from the values reset sets,
 * so a freshly reset entry writes just spid and grpId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class BuildShapeData extends ElementBase
{
    /**
     * The build code for allAtOnce, taken from BuildConverter once at class load. reset uses it as
     * the default, and writeContent compares against it to decide whether to omit bld.
     */
    public static final int allAtOnce =  BuildConverter.parseBuild("allAtOnce");

    /**
     * Index order matters: switch cases 0 to 4 in parseAttributes map to spid, grpId, uiExpand,
     * bld and animBg in that order.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames =
        new com.aspose.slides.internal.util.FormatNameTable("spid", "grpId",
            "uiExpand", "bld", "animBg");

    private long groupId;

    private java.lang.String shapeId;

    private boolean uiExpand;

    private int build;

    private boolean animateBackground;

    public BuildShapeData()
    {
        initialize();
    }

    public BuildShapeData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.load(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            // Namespace declarations use the xmlns prefix and hold no data here.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean flag = false;

            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    this.shapeId = reader.getValue();

                    flag = true;

                    break;
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long, so groupId always
                    // lies in 0..4294967295.
                    this.groupId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;

                    flag = true;

                    break;
                case 2:

                    this.uiExpand = XmlConvert.toBoolean(reader.getValue());

                    flag = true;

                    break;
                case 3:
                    this.build = BuildConverter.parseBuild(reader.getValue());

                    flag = true;

                    break;
                case 4:

                    this.animateBackground = XmlConvert.toBoolean(reader.getValue());

                    flag = true;

                    break;
            }

            // fall back to the qualified name when the plain name is unknown
            if (!flag)
            {
                switch (attributeNames.indexOf(this.getQualifiedName(reader)))
                {
                    case 0:
                        this.shapeId = reader.getValue();

                        break;
                    case 1:
                        this.groupId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;

                        break;
                    case 2:

                        this.uiExpand = XmlConvert.toBoolean(reader.getValue());

                        break;
                    case 3:
                        this.build = BuildConverter.parseBuild(reader.getValue());

                        break;
                    case 4:

                        this.animateBackground = XmlConvert.toBoolean(reader.getValue());

                        break;
                }
            }
        }

        // Moves the reader back onto the element, so the isEmptyElement check that follows in
        // readContent reads the element and not an attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // These three defaults are exactly the values writeContent omits. groupId and shapeId are
        // not touched here, so they keep whatever they held.
        this.uiExpand = false;
        this.build = BuildShapeData.allAtOnce;
        this.animateBackground = true;
    }

    public final void setBuild(int value)
    {
        this.build = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String name = reader.getLocalName();
        this.parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is only read again when nothing was skipped
        for (int skipped = 0; ((skipped != 0 && !reader.isEof()) || reader.read()) &&
            (reader.getNodeType() != 15 || !StringExtensions.equals(
                reader.getLocalName(), name)); )
        {
            skipped = 0;

            if (reader.getNodeType() != 1)
                continue;

            // No child element has a case, so every child is skipped without being read.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    skipped = 1;
                    break;
            }
        }
    }

    public final void setShapeId(String value)
    {
        this.shapeId = value;
    }

    @Override
    public void writeContent(String nsName, com.aspose.slides.internal.xml.XmlWriter writer, String elementName)
    {
        writer.writeStartElement(nsName, elementName, null);
        // spid and grpId are written unconditionally, unlike the three optional attributes below.
        writer.writeAttributeString("spid", this.shapeId);
        writer.writeAttributeString("grpId", XmlConvert.formatUInt32(this.groupId));

        if (this.uiExpand)
        {
            // Only reached when uiExpand is true, so the value written is always "1".
            writer.writeAttributeString("uiExpand", (this.uiExpand ? "1" : "0"));
        }

        if (this.build != BuildShapeData.allAtOnce)
        {
            writer.writeAttributeString("bld", BuildConverter.formatBuild(this.build));
        }

        if (!this.animateBackground)
        {
            // Only reached when animateBackground is false, so the value written is always "0".
            writer.writeAttributeString("animBg", (!this.animateBackground ? "0" : "1"));
        }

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

    public final java.lang.String getShapeId()
    {
        return this.shapeId;
    }

    public final int getBuild()
    {
        return this.build;
    }
}
