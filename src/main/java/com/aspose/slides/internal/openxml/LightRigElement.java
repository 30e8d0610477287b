package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.GeoLocation;
import com.aspose.slides.internal.ooxml.OptionalChild;
import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The light rig of a 3-D scene (a:lightRig): its preset (rig), the direction it lights from (dir)
 * and an optional rotation (a:rot). The presets and the directions are numbered from 0 in the
 * order of the schema, as BevelElement numbers its presets; an absent or unknown value is -1 and
 * is not written. Other children are skipped.
 */
public class LightRigElement extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("rig", "dir");
    private static final EnumNames rigs = new EnumNames(0, new String[] {"legacyFlat1", "legacyFlat2",
            "legacyFlat3", "legacyFlat4", "legacyNormal1", "legacyNormal2", "legacyNormal3", "legacyNormal4",
            "legacyHarsh1", "legacyHarsh2", "legacyHarsh3", "legacyHarsh4", "threePt", "balanced", "soft",
            "harsh", "flood", "contrasting", "morning", "sunrise", "sunset", "chilly", "freezing", "flat",
            "twoPt", "glow", "brightRoom"});
    private static final EnumNames directions = new EnumNames(0, new String[] {"tl", "t", "tr", "l", "r",
            "bl", "b", "br"});

    private int rig;
    private int direction;
    private OptionalChild<GeoLocation> rotation;

    public LightRigElement()
    {
        initialize();
    }

    public LightRigElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        rig = -1;
        direction = -1;
        rotation = new OptionalChild<GeoLocation>()
        {
            @Override
            protected GeoLocation create()
            {
                return new GeoLocation();
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (attributeNames.indexOf(getQualifiedName(reader)))
            {
                case 0:
                    rig = rigs.indexOf(reader.getValue());
                    break;
                case 1:
                    direction = directions.indexOf(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            if ("rot".equals(reader.getLocalName()))
            {
                rotation.set(new GeoLocation(reader));
            }
            else
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (rig != -1)
            writer.writeAttributeString("rig", rigs.nameOf(rig));
        if (direction != -1)
            writer.writeAttributeString("dir", directions.nameOf(direction));
        if (rotation.get() != null)
            rotation.get().writeContent(prefix, writer, "rot");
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

    /** The preset, numbered from 0 in the order of the schema; -1 when absent. */
    public final int getRig()
    {
        return rig;
    }

    public final void setRig(int value)
    {
        rig = value;
    }

    /** The direction the light comes from, numbered from 0 in the order of the schema; -1 when absent. */
    public final int getDirection()
    {
        return direction;
    }

    public final void setDirection(int value)
    {
        direction = value;
    }

    /** The rotation of the rig, or null when it has none. */
    public final GeoLocation getRotation()
    {
        return rotation.get();
    }

    /** The place of the rotation, which makes it on demand. */
    public final OptionalChild<GeoLocation> getRotationNode()
    {
        return rotation;
    }
}
