/*
 * Keeps a relationship collection next to extension-list data; VmlDrawingPart2 points it at a
 * part's relationships while writing, then restores it.
 */
package com.aspose.slides.internal.packaging;

public abstract class RelatedPartHolder extends ExtLstHolder {
    private RelationshipCollection part;

    public final void setPart(RelationshipCollection value) {
        part = value;
    }

    public final RelationshipCollection getPart() {
        return part;
    }
}
