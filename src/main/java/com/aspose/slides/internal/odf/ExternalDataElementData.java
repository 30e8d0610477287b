package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The external data of a chart space (c:externalData): the relationship of the embedded workbook
 * and its auto-update flag. Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class ExternalDataElementData extends VerbatimElement
{
    public ExternalDataElementData()
    {
    }

    public ExternalDataElementData(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class Adder extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract ExternalDataElementData invoke();
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void invoke(ExternalDataElementData value);
    }
}
