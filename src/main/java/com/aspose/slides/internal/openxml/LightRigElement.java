package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.odf.GeoLocation;
import com.aspose.slides.internal.odf.NameTableElement;
import com.aspose.slides.internal.ooxml.OptionalChild;
import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The light rig of a 3-D scene (a:lightRig): its preset (rig), the direction it lights from (dir)
 * and an optional rotation (a:rot). The presets and the directions are numbered from 0 in the
 * order of the schema, as BevelElement numbers its presets; an absent or unknown value is -1 and
 * is not written. Other children are skipped.
 */
public class LightRigElement extends NameTableElement
{
    private static final FormatNameTable attributeNames = new FormatNameTable("rig", "dir");
    private static final FormatNameTable childNames = new FormatNameTable("rot");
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
        super(attributeNames, childNames);
        initialize();
    }

    public LightRigElement(XmlReader reader)
    {
        super(attributeNames, childNames);
        load(reader);
    }

    @Override
    protected void reset()
    {
        rig = -1;
        direction = -1;
        rotation = OptionalChild.of(GeoLocation::new);
    }

    @Override
    protected void readAttribute(int index, XmlReader reader)
    {
        if (index == 0)
            rig = rigs.indexOf(reader.getValue());
        else if (index == 1)
            direction = directions.indexOf(reader.getValue());
    }

    @Override
    protected void readChild(int index, XmlReader reader)
    {
        rotation.set(new GeoLocation(reader));
    }

    @Override
    protected void writeParts(String prefix, XmlWriter writer)
    {
        if (rig != -1)
            writer.writeAttributeString("rig", rigs.nameOf(rig));
        if (direction != -1)
            writer.writeAttributeString("dir", directions.nameOf(direction));
        if (rotation.get() != null)
            rotation.get().writeContent(prefix, writer, "rot");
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
