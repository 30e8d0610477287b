package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:userShapes element. It is kept as read (see {@link VerbatimElement}).
 */
public class RelIdElementData extends VerbatimElement
{
    public RelIdElementData()
    {
    }

    public RelIdElementData(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Adder extends DelegateBase
    {
        public abstract RelIdElementData invoke();
        public abstract String getDelegateId();

        /** Adds the element and returns it, as invoke does (the name callers use). */
        public final RelIdElementData getOrCreate()
        {
            return invoke();
        }
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    /** The r:id attribute: the id of the relationship to the part this element refers to. */
    public final String getValue()
    {
        return getAttribute("r:id");
    }

    /** Sets the r:id attribute (the r prefix must be declared where the element is written). */
    public final void setValue(String value)
    {
        setAttribute("r:id", value);
    }
}
