package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a radical (m:radPr): whether the degree is hidden (m:degHide) and the control
 * run properties (m:ctrlPr), see {@link MathFlagProperties}.
 */
public class RadicalProperties extends MathFlagProperties
{
    private final Items items = new Items();

    public RadicalProperties()
    {
        super("degHide");
        initialize();
    }

    public RadicalProperties(XmlReader reader)
    {
        super("degHide");
        load(reader);
    }

    /** m:degHide, null when absent. */
    public final MathOnOffElement getDegreeHide()
    {
        return getFlag();
    }

    /** Takes the children of the properties that writers add. */
    public final Items getItems()
    {
        return items;
    }

    /** Takes the children of the properties it belongs to. */
    public final class Items
    {
        /** Sets m:degHide, replacing the one the properties had. */
        public void add(MathOnOffElement degreeHide)
        {
            setFlag(degreeHide);
        }
    }
}
