package com.aspose.slides.internal.packaging;

/**
 * One relationship of a source part: its id, its type and its target. An internal target is kept
 * as an absolute part name; an external one (target mode 1) as the URI written in the package.
 */
public class Relationship {
    /** Target mode of a target inside the package. */
    public static final int INTERNAL = 0;
    /** Target mode of a target outside the package. */
    public static final int EXTERNAL = 1;

    private final RelationshipCollection owner;
    private final String id;
    private final RelationshipType type;
    private final String target;
    private final int targetMode;

    Relationship(RelationshipCollection owner, String id, RelationshipType type, String target, int targetMode) {
        this.owner = owner;
        this.id = id;
        this.type = type;
        this.target = target;
        this.targetMode = targetMode;
    }

    public final String getId() {
        return id;
    }

    /** Same as getId. */
    public final String getRelationshipId() {
        return id;
    }

    public final RelationshipType getType() {
        return type;
    }

    /** The target as stored: an absolute part name, or the external URI. */
    public final String getTarget() {
        return target;
    }

    /** The absolute part name of an internal target (the same as getTarget). */
    public final String getTargetUri() {
        return target;
    }

    /** 0 for a part of the package, 1 for an external target. */
    public final int getTargetMode() {
        return targetMode;
    }

    /** The part this relationship points at, or null for an external or missing target. */
    public final RelatedPart getTargetPart() {
        if (targetMode == EXTERNAL || owner.getPackage() == null) {
            return null;
        }
        return owner.getPackage().tryGetEntry(target);
    }

    @Override
    public String toString() {
        return id + " -> " + target;
    }
}
