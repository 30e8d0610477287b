package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a math bar (m:barPr). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class BarPrElement extends VerbatimElement
{
    public BarPrElement()
    {
    }

    public BarPrElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AddBarPrDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class SetBarPrDelegate extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void apply(BarPrElement value);
    }
}
