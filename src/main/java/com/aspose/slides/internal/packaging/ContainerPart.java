/*
 * Holds the package a part belongs to, fixed at construction, and a relationship collection that
 * can be replaced at any time, as VmlDrawingPart2 does while parsing.
 */
package com.aspose.slides.internal.packaging;

public abstract class ContainerPart extends PartHolder {
    private RelationshipCollection part;
    private final OpcPackage owner;

    public ContainerPart(OpcPackage container) {
        owner = container;
    }

    public OpcPackage getOwner() {
        return owner;
    }

    public RelationshipCollection getPart() {
        return part;
    }

    public void setPart(RelationshipCollection value) {
        part = value;
    }
}
