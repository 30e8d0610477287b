package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The consolidation settings of a spreadsheet (table:consolidation). Only read and written back, it
 * is kept as read (see {@link VerbatimElement}).
 */
public class ConsolidationElement extends VerbatimElement
{
    public ConsolidationElement()
    {
    }

    public ConsolidationElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class ConsolidationAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class ConsolidationSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
