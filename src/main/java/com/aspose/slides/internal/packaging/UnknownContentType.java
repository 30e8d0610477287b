package com.aspose.slides.internal.packaging;

/**
 * The part type of a content type that no registered type handles. It keeps the content type as
 * read, so the part is written back with it, and stores the data as it is.
 */
public class UnknownContentType extends PartType {
    private final String contentType;
    private final RelationshipType relationshipType;

    /**
     * @param contentType      the content type string of the part
     * @param relationshipType the relationship type that refers to the part, or null when it is
     *                         not known
     */
    public UnknownContentType(String contentType, RelationshipType relationshipType) {
        this.contentType = contentType;
        this.relationshipType = relationshipType;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /** Only content types of the XML family are treated as text. */
    @Override
    public boolean isTextBased() {
        return contentType != null && (contentType.endsWith("+xml") || contentType.endsWith("/xml"));
    }
}
