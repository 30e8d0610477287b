package com.aspose.slides.internal.packaging;

/** Binary data of an embedded object whose kind is not known. */
public class BinaryPart extends BinaryPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");

    @Override
    public String getContentType() {
        return "application/binary";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
