package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:d element, arguments between delimiter characters: its optional properties (m:dPr),
 * then the arguments (m:e), one for each part between separators.
 * (See {@link MathListElement}.)
 */
public class Delimiter extends MathListElement<MathArgData>
{
    public Delimiter()
    {
        super("dPr", "e");
        initialize();
    }

    public Delimiter(XmlReader reader)
    {
        super("dPr", "e");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new DelimiterProperties(reader);
    }

    @Override
    protected MathArgData readChild(XmlReader reader)
    {
        return new MathArgData(reader);
    }

    /** m:dPr, null when absent. */
    public final DelimiterProperties getProperties()
    {
        return (DelimiterProperties) getPropertiesChild();
    }

    public final void setProperties(DelimiterProperties value)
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
