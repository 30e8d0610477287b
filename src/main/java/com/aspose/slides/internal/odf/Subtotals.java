package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The cx:subtotals element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class Subtotals extends VerbatimElement
{
    public Subtotals()
    {
    }

    public Subtotals(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Adder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract void invoke(Subtotals obj);
        public abstract String getDelegateId();
    }
}
