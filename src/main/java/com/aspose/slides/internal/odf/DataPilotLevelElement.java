package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The level of a data pilot field (table:data-pilot-level). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class DataPilotLevelElement extends VerbatimElement
{
    public DataPilotLevelElement()
    {
    }

    public DataPilotLevelElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class DataPilotLevelAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class DataPilotLevelSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
