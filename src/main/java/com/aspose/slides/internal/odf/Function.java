package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:func element, a function applied to an argument: its optional properties (m:funcPr), then
 * the function name (m:fName) and the argument (m:e). (See {@link MathStructureElement}.)
 */
public class Function extends MathStructureElement
{
    public Function()
    {
        super("funcPr", "fName", "e");
        initialize();
    }

    public Function(XmlReader reader)
    {
        super("funcPr", "fName", "e");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new FunctionProperties(reader);
    }

    /** m:funcPr, null when absent. */
    public final FunctionProperties getProperties()
    {
        return (FunctionProperties) getPropertiesElement();
    }

    public final void setProperties(FunctionProperties value)
    {
        setPropertiesElement(value);
    }

    /** m:fName, the function name. */
    public final MathArgData getNameElement()
    {
        return getArgument(0);
    }

    /** m:e, the argument. */
    public final MathArgData getBaseElement()
    {
        return getArgument(1);
    }
}
