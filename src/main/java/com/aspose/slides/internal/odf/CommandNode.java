package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:cmd element, a command sent to its target: its common behaviour (cBhvr, always written)
 * is read into CommonBehavior; its type and cmd attributes are reached through the accessors
 * below, and any other attribute is kept as read.
 */
public class CommandNode extends AnimationElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("cBhvr");

    /** The command types, numbered from 0 in this order. */
    private static final EnumNames commandTypes = new EnumNames(0, new String[] {"evt", "call", "verb"});

    public CommandNode()
    {
        initialize();
    }

    public CommandNode(XmlReader reader)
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
        return new CommonBehavior(reader);
    }

    @Override
    protected ElementBase createChild(int index)
    {
        return new CommonBehavior();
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

    public final CommonBehavior getBehavior()
    {
        return getCommonBehavior();
    }

    /** The type attribute: 0 evt, 1 call, 2 verb; -1 when absent or unknown. */
    public final int getCmdType()
    {
        return getEnumAttribute("type", commandTypes);
    }

    /** Sets the type attribute by its number (see getCmdType); -1 removes it. */
    public final void setCmdType(int value)
    {
        setEnumAttribute("type", commandTypes, value);
    }

    /** The cmd attribute, the command text; null when absent. */
    public final String getCmd()
    {
        return getAttribute("cmd");
    }

    /** Sets the cmd attribute; null removes it. */
    public final void setCmd(String value)
    {
        setAttribute("cmd", value);
    }
}
