/*
 * Pairs the legacy word-processing content type with the generic oleObject relationship type, so
 * the part is linked as an embedded OLE object.
 */
package com.aspose.slides.internal.packaging;

/** An embedded legacy (binary) word-processing document. */
public class WordPart extends BinaryPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");

    @Override
    public String getContentType() {
        return "application/msword";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
