package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.data.DataBlock;
import com.aspose.slides.internal.data.StreamData;
import com.aspose.slides.internal.gzip.ArchiveEntry;
import com.aspose.slides.internal.io.ImageStream;

public class RelatedPart extends PackagePart {
    private PartType target = null;
    private RelationshipCollection sourcePart;
    private boolean dataSkipped;
    private boolean used;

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
        relationshipItemPart.setSourcePart(new RelationshipSet(getContainer2()));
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

    /** The part type of this part (the same as ensureData). */
    public PartType getTarget() {
        return target;
    }

    /** The part name, with its leading slash. */
    public String getUri() {
        return getName();
    }

    /** The part name, with its leading slash. */
    public String getPartName() {
        return getName();
    }

    /** The path of the part's entry in the archive: the part name without its leading slash. */
    public String getPath() {
        return getTrimmedName();
    }

    /** The part content. */
    public byte[] getData() {
        return getBytes();
    }

    /** Replaces the part content. */
    public void setBinaryData(byte[] value) {
        setContent(value);
    }

    /** Replaces the part content; same as setBinaryData. */
    public void writeData(byte[] value) {
        setContent(value);
    }

    /** Replaces the part content; same as setBinaryData. */
    public void writeBytes(byte[] value) {
        setContent(value);
    }

    /**
     * The type of the part, which gives its content type (getValue); the same as getTarget, null
     * for a part that has no type yet.
     */
    public PartType getContentType() {
        return getTarget();
    }

    /** A new stream over the part content, or null if it has none. */
    public ImageStream getStream() {
        return getInputStream();
    }

    /** Replaces the part content with the rest of the stream (read from its current position). */
    public void setStream(ImageStream value) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = value.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        setContent(out.toByteArray());
    }

    /**
     * Takes the content from the stream data, which is read only when the content is asked for,
     * so a picture's data is not copied into the part before it is written.
     */
    public void setStreamData(final StreamData value) {
        setData(new DataBlock() {
            @Override
            public byte[] toBytes() {
                return value.getBytes();
            }

            @Override
            public ImageStream toStream() {
                return value.openStream();
            }
        });
    }

    /** Whether the reader passed over the content of this part (so it is written back as read). */
    public boolean isDataSkipped() {
        return dataSkipped;
    }

    public void setDataSkipped(boolean value) {
        dataSkipped = value;
    }

    /** Whether the reader took this part over into the document (unused parts can be dropped). */
    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean value) {
        used = value;
    }

    /**
     * Adds a relationship from this part to another part of the package, creating this part's
     * relationships part first if it has none.
     */
    public Relationship addRelationship(RelatedPart targetPart) {
        if (getSourcePart() == null) {
            createRelationship();
        }
        return getSourcePart().addRelationship(targetPart);
    }

    /** The relationship of this part with the given id, or null. */
    public Relationship getRelationshipById(String id) {
        return getSourcePart() == null ? null : getSourcePart().getById(id);
    }

    public OpcPackage getContainer2() {
        return (OpcPackage) super.getContainer();
    }
}
