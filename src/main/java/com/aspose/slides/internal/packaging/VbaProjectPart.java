/*
 * Supplies the fixed content type and the single static relationship type for the binary macro
 * project part, so every instance reports the same two values.
 */
package com.aspose.slides.internal.packaging;

/** The VBA project (compound file) of a macro-enabled document. */
public class VbaProjectPart extends BinaryPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/vbaProject");

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.vbaProject";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
