package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:animMotion element, a motion path animation: its common behaviour (cBhvr, always written) is read into
 * CommonBehavior; its by, from, to and rCtr children are kept as read, as are its attributes (origin, path, pathEditMode, rAng, ptsTypes).
 */
public class AnimateMotionNode extends AnimationElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("cBhvr", "by", "from", "to", "rCtr");

    public AnimateMotionNode()
    {
        initialize();
    }

    public AnimateMotionNode(XmlReader reader)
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

    /** The path attribute (the motion path's commands) as written; null when absent. */
    public final String getPath()
    {
        return getAttribute("path");
    }
}
