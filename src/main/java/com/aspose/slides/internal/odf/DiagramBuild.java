package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Build settings for a diagram (bldDgm): the spid and grpId it applies to, whether the build is
 * expanded in the user interface, and how the diagram builds. Child elements are skipped.
 */
public class DiagramBuild extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("spid", "grpId", "uiExpand", "bld");

    /** The diagram build types, numbered from 1; "whole" is the default and is not written. */
    private static final StringEnumMap buildTypes = new StringEnumMap(1, new String[]
    {
        "whole", "depthByNode", "depthByBranch", "breadthByNode", "breadthByLvl", "cw", "cwIn", "cwOut",
        "ccw", "ccwIn", "ccwOut", "inByRing", "outByRing", "up", "down", "allAtOnce", "cust"
    });

    private static final int whole = buildTypes.indexOf("whole");

    private String shapeId;
    private long groupId;
    private boolean uiExpand;
    private int build;

    public DiagramBuild()
    {
        initialize();
    }

    public DiagramBuild(XmlReader reader)
    {
        load(reader);
    }

    private void readAttribute(int index, String value)
    {
        switch (index)
        {
            case 0:
                shapeId = value;
                break;
            case 1:
                // The mask keeps the group id in the unsigned 32-bit range inside a long.
                groupId = XmlConvert.toUInt32(value) & 0xFFFFFFFFL;
                break;
            case 2:
                uiExpand = XmlConvert.toBoolean(value);
                break;
            case 3:
                build = buildTypes.contains(value) ? buildTypes.indexOf(value) : whole;
                break;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace.
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
                index = attributeNames.indexOf(getQualifiedName(reader));
            readAttribute(index, reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        uiExpand = false;
        build = whole;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        readAttributes(reader);
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // spid and grpId are always written, the others only off their defaults.
        writer.writeAttributeString("spid", shapeId);
        writer.writeAttributeString("grpId", XmlConvert.formatUInt32(groupId));
        if (uiExpand)
            writer.writeAttributeString("uiExpand", "1");
        if (build != whole)
            writer.writeAttributeString("bld", buildTypes.nameOf(build));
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

    public final String getShapeId()
    {
        return shapeId;
    }
}
