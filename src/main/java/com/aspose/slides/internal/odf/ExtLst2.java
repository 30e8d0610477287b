package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** The extension list of a chart-extension element: an {@link ExtLst}. */
public class ExtLst2 extends ExtLst
{
    public ExtLst2()
    {
    }

    public ExtLst2(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class Adder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class ExtLstSetter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void apply(ExtLst2 value);

        /** Sets the value, as apply does (the name callers use). */
        public final void set(ExtLst2 value)
        {
            apply(value);
        }

        /** Sets the value, as apply does (one of the names callers use). */
        public final void setValue(ExtLst2 value)
        {
            apply(value);
        }
    }
}
