package com.aspose.slides.internal.packaging;

/** An embedded package of any kind. */
public class OpcPackagePart extends BinaryPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.package";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /** The data is already packed, so it is stored without deflating. */
    @Override
    public boolean isCompressed() {
        return false;
    }
}
