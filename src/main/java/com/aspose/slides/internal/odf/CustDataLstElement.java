package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The customer data list of a shape (p:custDataLst). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class CustDataLstElement extends VerbatimElement
{
    public CustDataLstElement()
    {
    }

    public CustDataLstElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class Factory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract CustDataLstElement invoke();
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
