/*
 * Supplies the fixed content type and the single static relationship type for the binary part
 * holding the macro project's signature, shared by all instances.
 */
package com.aspose.slides.internal.packaging;

/** The signature of the VBA project. */
public class VbaProjectSignaturePart extends BinaryPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature");

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.vbaProjectSignature";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
