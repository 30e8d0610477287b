/*
 * Gives the legacy workbook part type as a binary part that is not special. Its relationship type
 * uses the same URI as BinaryPart's, while its content type differs.
 */
package com.aspose.slides.internal.packaging;

/** An embedded legacy (BIFF) workbook. */
public class ExcelPart extends BinaryPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");

    @Override
    public String getContentType() {
        return "application/vnd.ms-excel";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
