package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DDE source of a section or table (office:dde-source). Only read and written back, it is kept
 * as read (see {@link VerbatimElement}).
 */
public class DdeSourceElement extends VerbatimElement
{
    public DdeSourceElement()
    {
    }

    public DdeSourceElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AddDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class SetDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
