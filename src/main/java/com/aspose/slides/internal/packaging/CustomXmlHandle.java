package com.aspose.slides.internal.packaging;

/**
 * The parts a custom XML part is written to: the item part, which holds the XML, and its
 * properties part, which holds the item's id and schemas.
 */
public class CustomXmlHandle {
    private final RelatedPart itemPart;
    private final RelatedPart propertiesPart;

    public CustomXmlHandle(RelatedPart itemPart, RelatedPart propertiesPart) {
        this.itemPart = itemPart;
        this.propertiesPart = propertiesPart;
    }

    public final RelatedPart getItemPart() {
        return itemPart;
    }

    public final RelatedPart getPropertiesPart() {
        return propertiesPart;
    }
}
