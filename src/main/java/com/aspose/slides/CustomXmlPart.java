package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * A custom XML part read from the package: the presentation it belongs to, the name of its item
 * part, its id and the schemas it refers to.
 */
class CustomXmlPart implements ICustomXmlPart
{
    private final Presentation presentation;
    private final String partName;
    private final Guid itemId;
    private final String[] schemas;

    CustomXmlPart(Presentation presentation, String partName, Guid itemId, String[] schemas)
    {
        this.presentation = presentation;
        this.partName = partName;
        this.itemId = itemId;
        this.schemas = schemas;
    }

    final Presentation getPresentation()
    {
        return presentation;
    }

    /** The name of the item part in the package it was read from. */
    final String getPartName()
    {
        return partName;
    }

    public final Guid getItemId()
    {
        return itemId;
    }

    public final String[] getSchemas()
    {
        return schemas;
    }
}
