package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A defined name of a workbook (definedName): its name (the name attribute) and its value, the
 * formula in the element's text. Its other attributes are kept as read (see
 * {@link VerbatimElement}).
 */
public class DefinedNameElement extends VerbatimElement
{
    public DefinedNameElement()
    {
    }

    public DefinedNameElement(XmlReader reader)
    {
        super(reader);
    }

    /** The name; null when the element has none. */
    public final String getName()
    {
        return getAttribute("name");
    }

    public final void setName(String value)
    {
        setAttribute("name", value);
    }

    /** The formula the name stands for (the text of the element). */
    public final String getValue()
    {
        return getContentText();
    }

    public final void setValue(String value)
    {
        setContentText(value);
    }
}
