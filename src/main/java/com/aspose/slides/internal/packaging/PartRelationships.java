package com.aspose.slides.internal.packaging;

/**
 * The relationship set of a document part (for example of a workbook), looked up by id to reach
 * the parts it refers to.
 */
public class PartRelationships extends RelationshipSet {
    public PartRelationships(OpcPackage owner) {
        super(owner);
    }
}
