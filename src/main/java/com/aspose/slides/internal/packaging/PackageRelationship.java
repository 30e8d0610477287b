package com.aspose.slides.internal.packaging;

/**
 * A relationship as held by the relationship collection of a package part; the collections hand
 * out their relationships as this type.
 */
public class PackageRelationship extends Relationship {
    PackageRelationship(RelationshipCollection owner, String id, RelationshipType type, String target, int targetMode) {
        super(owner, id, type, target, targetMode);
    }
}
