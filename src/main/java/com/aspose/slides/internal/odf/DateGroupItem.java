package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A date group of a filter (dateGroupItem). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class DateGroupItem extends VerbatimElement
{
    public DateGroupItem()
    {
    }

    public DateGroupItem(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AddDateGroupItemDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class AppendDateGroupItemDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
