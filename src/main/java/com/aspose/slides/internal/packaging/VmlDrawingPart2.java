/*
 * Parses a related part with both relationship holders pointed at that part's own relationships,
 * then restores them: initialize swaps the container part's collection and commit puts it back,
 * while writeContent swaps the holder's and endPart puts it back.
 */
package com.aspose.slides.internal.packaging;

public abstract class VmlDrawingPart2 extends PartParser {
    private RelationshipCollection savedPart;

    protected VmlDrawingPart2(RelatedPart context, RelatedPartHolder holder) {
        super(context, holder);
    }

    protected VmlDrawingPart2(RelatedPart context, ContainerPart containerPart) {
        super(context, containerPart);
    }

    protected final RelatedPart getRelationship() {
        return (RelatedPart) super.getContext();
    }

    protected ContainerPart getContainerPart() {
        return (ContainerPart)super.getSettings();
    }

    protected RelatedPartHolder getHolder() {
        return (RelatedPartHolder)super.getNamespaces();
    }

    @Override
    protected void writeContent(String... namespaces) {
        PartTypeBase pt = (PartTypeBase) getRelationship().ensureData();
        // The last argument is true only when the part type's content type is the vmlDrawing one.
        super.parse(pt.getSchema(), pt.getNamespaces(), pt.getContentType(), pt.isIgnorable(), "application/vnd.openxmlformats-officedocument.vmlDrawing".equals(getRelationship().ensureData().getContentType()));

        // One savedPart field serves both swaps, so this overwrites what initialize saved, and
        // commit then restores this value.
        savedPart = getHolder().getPart();
        getHolder().setPart(getRelationship().getSourcePart());
    }

    @Override
    protected PackagePart getContext() {
        return getRelationship();
    }

    @Override
    protected void endPart() {
        super.endPart();
        getHolder().setPart(savedPart);
    }

    @Override
    protected void commit() {
        super.commit();
        getContainerPart().setPart(savedPart);
    }

    @Override
    protected PartHolder getSettings() {
        return getContainerPart();
    }
    @Override
    protected void initialize() {
        super.initialize();
        // Must run before parsing so relationship lookups during the parse resolve against this
        // part.
        savedPart = getContainerPart().getPart();
        getContainerPart().setPart(getRelationship().getSourcePart());
    }

    @Override
    protected ExtLstHolder getNamespaces() {
        return getHolder();
    }
}
