package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:animRot element, a rotation animation: its common behaviour (cBhvr, always written) is read into
 * CommonBehavior; its attributes (by, from, to) are kept as read.
 */
public class AnimateRotationNode extends AnimationElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("cBhvr");

    public AnimateRotationNode()
    {
        initialize();
    }

    public AnimateRotationNode(XmlReader reader)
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

    /** The by attribute (the angle to rotate by, in 60000ths of a degree) as written; null when absent. */
    public final String getBy()
    {
        return getAttribute("by");
    }
}
