package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The layout definition of a diagram (dgm:layoutDef), the root of a diagram layout part: besides
 * what every diagram definition has (see {@link DiagramDefinition}), its default style (defStyle;
 * null when absent), the sample, style and color data used to preview it (sampData, styleData,
 * clrData, kept as read) and the root of its layout tree (layoutNode).
 */
public class LayoutDefinition extends DiagramDefinition
{
    private String defaultStyle;
    private LayoutNodeElementData layoutRoot;
    /** Whether the layout tree was read, and so stands among the definition's own children. */
    private boolean layoutRootRead;

    public LayoutDefinition()
    {
        initialize();
    }

    public LayoutDefinition(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        super.reset();
        defaultStyle = null;
        layoutRootRead = false;
    }

    /** The layout tree is required, so an empty root exists before anything is read. */
    @Override
    protected void createChildren()
    {
        layoutRoot = new LayoutNodeElementData();
    }

    @Override
    protected boolean readDefinitionAttribute(String name, String value)
    {
        if (!StringUtil.areEqual(name, "defStyle"))
            return false;
        defaultStyle = value;
        return true;
    }

    @Override
    protected void writeDefinitionAttributes(XmlWriter writer)
    {
        if (defaultStyle != null)
            writer.writeAttributeString("defStyle", defaultStyle);
    }

    @Override
    protected ElementBase2 readDefinitionChild(String localName, XmlReader reader)
    {
        if (!StringUtil.areEqual(localName, "layoutNode"))
            return super.readDefinitionChild(localName, reader);
        layoutRoot = new LayoutNodeElementData(reader);
        layoutRootRead = true;
        return layoutRoot;
    }

    /** A layout tree that was not read is written after the other own children. */
    @Override
    protected void writeDefinitionChildren(String prefix, XmlWriter writer)
    {
        super.writeDefinitionChildren(prefix, writer);
        if (!layoutRootRead)
            layoutRoot.writeContent(prefix, writer, "layoutNode");
    }

    /** The root of the layout tree (layoutNode). */
    public final LayoutNodeElementData getLayoutRoot()
    {
        return layoutRoot;
    }
}
