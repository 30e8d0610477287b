package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:animScale element, a scale animation: its common behaviour (cBhvr, always written) is read into
 * CommonBehavior; its by, from and to children are kept as read, as are its attributes (zoomContents).
 */
public class AnimateScaleNode extends AnimationElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("cBhvr", "by", "from", "to");

    public AnimateScaleNode()
    {
        initialize();
    }

    public AnimateScaleNode(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getChildNames()
    {
        return childNames;
    }

    @Override
    protected ElementBase readChild(int index, XmlReader reader)
    {
        return index == 0 ? new CommonBehavior(reader) : new VerbatimElement(reader);
    }

    @Override
    protected ElementBase createChild(int index)
    {
        return index == 0 ? new CommonBehavior() : new VerbatimElement();
    }

    /** cBhvr is required, so it exists before anything is read; reading replaces it. */
    @Override
    protected void createChildren()
    {
        setChild(0, new CommonBehavior());
    }

    public final CommonBehavior getCommonBehavior()
    {
        return (CommonBehavior) getChild(0);
    }

    /** The by child (x and y, the scale to apply as percentages in 1000ths) as read; null when absent. */
    public final VerbatimElement getBy()
    {
        return (VerbatimElement) getChild(1);
    }
}
