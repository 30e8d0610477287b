package com.aspose.slides.internal.packaging;

/** Audio data of a media frame (audio/wav). */
public class WavAudioPart extends BinaryPartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");
    /** The shared instance that audio frames use for their relationship type. */
    public static final WavAudioPart DESCRIPTOR = new WavAudioPart();

    @Override
    public String getContentType() {
        return "audio/wav";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
