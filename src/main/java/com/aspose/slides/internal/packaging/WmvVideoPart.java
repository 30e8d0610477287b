package com.aspose.slides.internal.packaging;

/** Video data of a media frame (video/x-ms-wmv). */
public class WmvVideoPart extends BinaryPartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");

    @Override
    public String getContentType() {
        return "video/x-ms-wmv";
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
