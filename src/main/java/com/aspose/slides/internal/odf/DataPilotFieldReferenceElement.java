package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The field reference of a data pilot field (table:data-pilot-field-reference). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class DataPilotFieldReferenceElement extends VerbatimElement
{
    public DataPilotFieldReferenceElement()
    {
    }

    public DataPilotFieldReferenceElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class DataPilotFieldReferenceAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class DataPilotFieldReferenceSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
