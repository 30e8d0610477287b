package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The groups of a data pilot field (table:data-pilot-groups). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class DataPilotGroupsElement extends VerbatimElement
{
    public DataPilotGroupsElement()
    {
    }

    public DataPilotGroupsElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class DataPilotGroupsAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class DataPilotGroupsSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
