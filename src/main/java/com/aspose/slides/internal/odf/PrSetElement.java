package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The dgm:prSet element. It is kept as read (see {@link VerbatimElement}).
 */
public class PrSetElement extends VerbatimElement
{
    public PrSetElement()
    {
    }

    public PrSetElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract PrSetElement create();
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    /** The loTypeId attribute: the id of the diagram's layout definition. */
    public final String getLayoutId()
    {
        return getAttribute("loTypeId");
    }

    /** The csTypeId attribute: the id of the diagram's color definition. */
    public final String getColorStyleId()
    {
        return getAttribute("csTypeId");
    }

    /** The qsTypeId attribute: the id of the diagram's style definition. */
    public final String getQuickStyleId()
    {
        return getAttribute("qsTypeId");
    }

    /** Sets the loCatId attribute: the category of the diagram's layout definition. */
    public final void setLayoutCategory(String value)
    {
        setAttribute("loCatId", value);
    }

    /** Sets the csCatId attribute: the category of the diagram's color definition. */
    public final void setColorStyleCategory(String value)
    {
        setAttribute("csCatId", value);
    }

    /** Sets the qsCatId attribute: the category of the diagram's style definition. */
    public final void setQuickStyleCategory(String value)
    {
        setAttribute("qsCatId", value);
    }

    /** Sets the loTypeId attribute. */
    public final void setLayoutId(String value)
    {
        setAttribute("loTypeId", value);
    }

    /** Sets the csTypeId attribute. */
    public final void setColorStyleId(String value)
    {
        setAttribute("csTypeId", value);
    }

    /** Sets the qsTypeId attribute. */
    public final void setQuickStyleId(String value)
    {
        setAttribute("qsTypeId", value);
    }
}
