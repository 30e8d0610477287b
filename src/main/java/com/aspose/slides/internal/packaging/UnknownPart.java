/*
 * Gives parts of this binary type the application/unknown content type and the package
 * relationship type URI.
 */
package com.aspose.slides.internal.packaging;

/** A part of unknown kind, kept as it is. */
public class UnknownPart extends BinaryPartBase {
    /**
     * Its URI equals that of RelationshipTypes.WORKBOOK_RELATIONSHIP_TYPE, so the two compare
     * equal.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");

    @Override
    public String getContentType() {
        return "application/unknown";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
