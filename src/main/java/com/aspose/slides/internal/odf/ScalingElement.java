package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:scaling element. It is kept as read (see {@link VerbatimElement}); the val attributes of its
 * children (logBase, orientation, max, min) are reached through getValue and setValue.
 */
public class ScalingElement extends VerbatimElement
{
    /** The val attribute of the child of the given local name (logBase, orientation, max, min); null when absent. */
    public final String getValue(String name)
    {
        VerbatimElement child = getChildByLocalName(name);
        return child == null ? null : child.getAttribute("val");
    }

    /**
     * Sets the val attribute of the child of the given local name, adding the child after the
     * others when the scaling has none (the schema order is logBase, orientation, max, min).
     */
    public final void setValue(String name, String value)
    {
        VerbatimElement child = getChildByLocalName(name);
        if (child == null)
        {
            child = new VerbatimElement();
            addChild(new NamedValue(name, child));
        }
        child.setAttribute("val", value);
    }

    public ScalingElement()
    {
    }

    public ScalingElement(XmlReader reader)
    {
        super(reader);
    }
}
