package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DDE connection declarations of a document (text:dde-connection-decls). Only read and written
 * back, it is kept as read (see {@link VerbatimElement}).
 */
public class DdeConnectionDeclsElement extends VerbatimElement
{
    public DdeConnectionDeclsElement()
    {
    }

    public DdeConnectionDeclsElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AdderDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class DdeConnectionDeclsAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class DdeConnectionDeclsSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class SetterDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
