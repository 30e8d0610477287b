package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The cx:statistics element of a box and whisker series. It is kept as read (see
 * {@link VerbatimElement}); its quartileMethod attribute is reached through the accessors below.
 */
public class Statistics extends VerbatimElement
{
    public Statistics()
    {
    }

    public Statistics(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Adder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract void invoke(Statistics obj);
        public abstract String getDelegateId();

        /** As invoke (the name callers use). */
        public final void setValue(Statistics value)
        {
            invoke(value);
        }
    }

    private static final StringEnumMap QUARTILE_METHODS = new StringEnumMap(1, new String[] {"inclusive", "exclusive"});

    /** The quartileMethod attribute: 1 inclusive, 2 exclusive; 0 when absent or unknown. */
    public final int getQuartileMethod()
    {
        String value = getAttribute("quartileMethod");
        return QUARTILE_METHODS.contains(value) ? QUARTILE_METHODS.indexOf(value) : 0;
    }

    public final void setQuartileMethod(int value)
    {
        setAttribute("quartileMethod", QUARTILE_METHODS.nameOf(value));
    }
}
