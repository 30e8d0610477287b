/*
 * Describes the ActiveX control binary part: its relationship type and content type, and, because
 * isTextBased is false, saveParts writes it to the archive in binary mode.
 */
package com.aspose.slides.internal.packaging;

public class ActiveXBinaryContentType extends BinaryPartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary");

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.activeX";
    }

    @Override
    public boolean isTextBased() {
        return false;
    }
}
