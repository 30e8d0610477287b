package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The text:list-level-style (of a template list) element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TemplateListElement extends VerbatimElement
{
    public TemplateListElement()
    {
    }

    public TemplateListElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TemplateListAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class TemplateListAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
