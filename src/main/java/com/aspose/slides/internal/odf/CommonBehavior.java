package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The common behaviour data of an animation node (p:cBhvr): its time node (cTn) and target
 * (tgtEl), both always written, and an optional attrNameLst kept as read. Its attributes
 * (additive, accumulate, xfrmType, from, to, by, rctx, override) are kept as read.
 */
public class CommonBehavior extends AnimationElementBase implements ObjectReference
{
    private static final FormatNameTable childNames = new FormatNameTable("cTn", "tgtEl", "attrNameLst");

    public CommonBehavior()
    {
        initialize();
    }

    public CommonBehavior(XmlReader reader)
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
        switch (index)
        {
            case 0:
                return new CommonTimeNode(reader);
            case 1:
                return new TimeTarget(reader);
            default:
                return new VerbatimElement(reader);
        }
    }

    @Override
    protected ElementBase createChild(int index)
    {
        switch (index)
        {
            case 0:
                return new CommonTimeNode();
            case 1:
                return new TimeTarget();
            default:
                return new VerbatimElement();
        }
    }

    /** cTn and tgtEl are required, so both exist before anything is read; reading replaces them. */
    @Override
    protected void createChildren()
    {
        setChild(0, new CommonTimeNode());
        setChild(1, new TimeTarget());
    }

    public final CommonTimeNode getTimeNode()
    {
        return (CommonTimeNode) getChild(0);
    }

    public final TimeTarget getTarget()
    {
        return (TimeTarget) getChild(1);
    }

    /** The spid of the target when it is a shape (spTgt); null for any other target or none. */
    public final String getTargetShapeId()
    {
        NamedValue target = getTarget().getTarget();
        if (target == null || !(target.getValue() instanceof TargetShapeData))
            return null;
        return ((TargetShapeData) target.getValue()).getShapeId();
    }
}
