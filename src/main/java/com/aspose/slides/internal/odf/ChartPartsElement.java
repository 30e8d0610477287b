package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The defined names of a workbook (definedNames): its definedName children in order (see
 * {@link ListedChildrenElement}).
 */
public class ChartPartsElement extends ListedChildrenElement<DefinedNameElement>
{
    public ChartPartsElement()
    {
        super("definedName");
        initialize();
    }

    public ChartPartsElement(XmlReader reader)
    {
        super("definedName");
        load(reader);
    }

    @Override
    protected DefinedNameElement readChild(XmlReader reader)
    {
        return new DefinedNameElement(reader);
    }

    /** The defined names in document order. */
    public final DefinedNameElement[] getItems()
    {
        return getChildren(new DefinedNameElement[0]);
    }

    /** Appends a new, empty defined name and returns it. */
    public final DefinedNameElement addItem()
    {
        return addChild(new DefinedNameElement());
    }
}
