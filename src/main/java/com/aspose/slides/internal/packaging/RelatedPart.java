package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.gzip.ArchiveEntry;

public class RelatedPart extends PackagePart {
    private PartType target = null;
    private RelationshipCollection sourcePart;

    RelatedPart(OpcPackage container, ArchiveEntry content) {
        super(container, content);
    }

    RelatedPart(OpcPackage container, String name, PartType data, byte[] content) {
        super(container, name, content);
        setTarget(data);
    }

    /**
     * Creates this part's relationships part, registers it with the package and makes both parts
     * share one collection. Throws if a collection is already set.
     */
    public RelatedPart createRelationship() {
        if (getSourcePart() != null) {
            throw new com.aspose.slides.exceptions.Exception("Relationships is already exists.");
        }

        String relationshipItemPartName = OpcPackage.getRelsPartName(getName());
        RelatedPart relationshipItemPart =
                new RelatedPart(getContainer2(), relationshipItemPartName, new RelationshipsPart(), null);
        relationshipItemPart.setSourcePart(new RelationshipCollection(getContainer2()));
        getContainer2().registerPart(relationshipItemPart);
        setSourcePart(relationshipItemPart.getSourcePart());
        return relationshipItemPart;
    }

    public void setSourcePart(RelationshipCollection value) {
        sourcePart = value;
    }

    public RelatedPart[] getRelationships(PartType type) {
        return getRelationships(type.getRelationshipType());
    }
    public RelatedPart[] getRelationships(RelationshipType type) {
        List resultParts = new List();

        // A source collection is required, set either by createRelationship or by setSourcePart.
        // Targets missing from the package are dropped silently, so the result may be empty.
        for (Relationship r : getSourcePart().getRelationshipsByType(type)) {
            // Skip external targets
            if (r.getTargetMode() == 1) {
                continue;
            }
            RelatedPart pp = getContainer2().tryGetEntry(r.getTargetUri());
            if (pp != null) {
                resultParts.addItem(pp);
            }
        }

        return (RelatedPart[]) resultParts.toArray(new RelatedPart[0]);
    }

    void setTarget(PartType value) {
        target = value;
    }


    /**
     * Returns the part type given at construction. Parts built from an archive entry have none
     * until setTarget is called.
     */
    public PartType ensureData() {
        return target;
    }

    public RelationshipCollection getSourcePart() {
        return sourcePart;
    }

    public OpcPackage getContainer2() {
        return (OpcPackage) super.getContainer();
    }
}
