package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:anim element, an animation of an attribute by values over time: its common behaviour (cBhvr, always written) is read into
 * CommonBehavior; its time-value pairs (tavLst) into AnimateValueListElement; its attributes (by, from, to, calcmode, valueType)
 * are kept as read. by, from and to are the name, secondary name and tertiary name of the node; calcmode is its type code
 * (discrete 0, lin 1, fmla 2) and valueType its subtype code (str 0, num 1, clr 2), numbered in the order of the schema,
 * -1 when absent.
 */
public class AnimationNode extends AnimationElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("cBhvr", "tavLst");
    private static final EnumNames calcModes = new EnumNames(0, new String[] {"discrete", "lin", "fmla"});
    private static final EnumNames valueTypes = new EnumNames(0, new String[] {"str", "num", "clr"});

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
        return index == 0 ? new CommonBehavior(reader) : new AnimateValueListElement(reader);
    }

    @Override
    protected ElementBase createChild(int index)
    {
        return index == 0 ? new CommonBehavior() : new AnimateValueListElement();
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

    /** by, null when absent. */
    public final String getName()
    {
        return getAttribute("by");
    }

    public final void setName(String value)
    {
        setAttribute("by", value);
    }

    /** from, null when absent. */
    public final String getSecondaryName()
    {
        return getAttribute("from");
    }

    public final void setSecondaryName(String value)
    {
        setAttribute("from", value);
    }

    /** to, null when absent. */
    public final String getTertiaryName()
    {
        return getAttribute("to");
    }

    public final void setTertiaryName(String value)
    {
        setAttribute("to", value);
    }

    /** calcmode: discrete 0, lin 1, fmla 2; -1 when absent. */
    public final byte getTypeCode()
    {
        return (byte) getEnumAttribute("calcmode", calcModes);
    }

    public final void setTypeCode(byte value)
    {
        setEnumAttribute("calcmode", calcModes, value);
    }

    /** valueType: str 0, num 1, clr 2; -1 when absent. */
    public final byte getSubtypeCode()
    {
        return (byte) getEnumAttribute("valueType", valueTypes);
    }

    public final void setSubtypeCode(byte value)
    {
        setEnumAttribute("valueType", valueTypes, value);
    }

    /** tavLst, null when absent. */
    public final AnimateValueListElement getValueListElement()
    {
        return (AnimateValueListElement) getChild(1);
    }

    /** Makes the tavLst; there is room for one only, so a second call throws. */
    public final AnimateValueListElement.AnimateValueListAdder getValueListAdder()
    {
        return new AnimateValueListElement.AnimateValueListAdder()
        {
            @Override
            public AnimateValueListElement createTav()
            {
                return (AnimateValueListElement) addChild(1);
            }
        };
    }

    /** The target (tgtEl) of the common behavior (cBhvr) this animation acts through. */
    public final TimeTarget getTargetElement()
    {
        return getCommonBehavior().getTarget();
    }
}
