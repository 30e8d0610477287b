/*
 * Supplies the audio/x-wav content type and the audio relationship type. Unlike the WMA and WMV
 * part types, it does not override isCompressed, so compression follows BinaryPartType.
 */
package com.aspose.slides.internal.packaging;

/** Audio data of a media frame (audio/x-wav). */
public class XWavAudioPart extends BinaryPartType {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");

    @Override
    public String getContentType() {
        return "audio/x-wav";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
