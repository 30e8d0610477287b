package com.aspose.slides.internal.packaging;

/**
 * Relationship types of the package level.
 */
public final class RelationshipTypes {
    /** The relationship from the package to its main (office document) part. */
    public static final RelationshipType RELATIONSHIP_TYPE =
            new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    /** The relationship from the package to its core properties. */
    public static final RelationshipType CORE_PROPERTIES =
            new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties");
    /** The relationship from a chart to its embedded workbook package. */
    public static final RelationshipType WORKBOOK_RELATIONSHIP_TYPE =
            new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
    /** The relationship from a slide to a linked or embedded video, the one video parts are reached by. */
    public static final RelationshipType VIDEO = UnknownVideoPart.relationshipType;

    private RelationshipTypes() {
    }
}
