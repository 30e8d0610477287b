package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:eqArr element, equations stacked one above another: its optional properties
 * (m:eqArrPr), then one argument (m:e) for each equation.
 * (See {@link MathListElement}.)
 */
public class EqArray extends MathListElement<MathArgData>
{
    public EqArray()
    {
        super("eqArrPr", "e");
        initialize();
    }

    public EqArray(XmlReader reader)
    {
        super("eqArrPr", "e");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new EqArrayProperties(reader);
    }

    @Override
    protected MathArgData readChild(XmlReader reader)
    {
        return new MathArgData(reader);
    }

    /** m:eqArrPr, null when absent. */
    public final EqArrayProperties getProperties()
    {
        return (EqArrayProperties) getPropertiesChild();
    }

    public final void setProperties(EqArrayProperties value)
    {
        setPropertiesChild(value);
    }

    /** The arguments (m:e) in order; callers add to it to build the element. */
    public final List<MathArgData> getElementList()
    {
        return getChildList();
    }

    public final MathArgData[] getElementArray()
    {
        return getChildren(new MathArgData[0]);
    }
}
