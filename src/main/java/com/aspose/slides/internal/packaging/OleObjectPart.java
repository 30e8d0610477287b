/*
 * Fixed description of an embedded OLE object part: the oleObject relationship and content type,
 * with no schema.
 */
package com.aspose.slides.internal.packaging;

/** An embedded OLE object (compound file). */
public class OleObjectPart extends BinaryPartBase {
    /**
     * PowerPointPart uses this same relationship URI; the content type tells the two apart.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.oleObject";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
