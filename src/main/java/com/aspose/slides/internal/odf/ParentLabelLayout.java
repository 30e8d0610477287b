package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The cx:parentLabelLayout element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ParentLabelLayout extends VerbatimElement
{
    public ParentLabelLayout()
    {
    }

    public ParentLabelLayout(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Adder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract void invoke(ParentLabelLayout obj);
        public abstract String getDelegateId();
    }
}
