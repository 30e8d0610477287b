package com.aspose.slides.internal.packaging;

/** Audio data of a media frame (audio/mpeg). */
public class MpegAudioPart extends BinaryPartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");

    @Override
    public String getContentType() {
        return "audio/mpeg";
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
