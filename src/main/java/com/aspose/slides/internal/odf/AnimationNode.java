package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:anim element, an animation of an attribute by values over time: its common behaviour (cBhvr, always written) is read into
 * CommonBehavior; its tavLst is kept as read, as are its attributes (by, from, to, calcmode, valueType).
 */
public class AnimationNode extends AnimationElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("cBhvr", "tavLst");

    public AnimationNode()
    {
        initialize();
    }

    public AnimationNode(XmlReader reader)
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
}
