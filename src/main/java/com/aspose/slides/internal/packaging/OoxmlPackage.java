package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.gzip.ZipArchive;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.options.PackageOptions;

/**
 * An Office Open XML package read from a stream: its parts, relationships and content types,
 * with the well-known parts that the package relationships point at (main document, core,
 * extended and custom properties). The archive it was read from is kept for rewriting.
 */
public class OoxmlPackage extends OpcPackage {
    private static final RelationshipType EXTENDED_PROPERTIES =
            new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties");
    private static final RelationshipType CUSTOM_PROPERTIES =
            new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties");

    private final ZipArchive archive;
    private RelatedPart mainPart;
    private RelatedPart corePropertiesPart;
    private RelatedPart appPropertiesPart;
    private RelatedPart customPropertiesPart;

    /** Reads the package from the stream's current position to its end. */
    public OoxmlPackage(ImageStream stream, PackageOptions options) {
        byte[] data = com.aspose.slides.internal.util.MiscUtil.readBytes(stream, Integer.MAX_VALUE);
        load(new MemoryStream(data, false), false, options == null ? PackageOptions.DEFAULT : options);
        archive = ZipArchive.read(new MemoryStream(data, false));
    }

    /** A new, empty package that parts are added to for saving; it has no source archive. */
    public OoxmlPackage() {
        initialize();
        archive = null;
    }

    /** Finds the well-known parts through the package relationships. */
    @Override
    public void readParts(IGenericList<RelatedPart> parts) {
        mainPart = firstTarget(RelationshipTypes.RELATIONSHIP_TYPE);
        corePropertiesPart = firstTarget(RelationshipTypes.CORE_PROPERTIES);
        appPropertiesPart = firstTarget(EXTENDED_PROPERTIES);
        customPropertiesPart = firstTarget(CUSTOM_PROPERTIES);
    }

    private RelatedPart firstTarget(RelationshipType type) {
        for (Relationship r : getRootRelationships().getRelationships(type)) {
            RelatedPart part = r.getTargetPart();
            if (part != null) {
                return part;
            }
        }
        return null;
    }

    /** A properties part added later becomes the package's part of its kind. */
    @Override
    public void onPartAdded(RelatedPart part) {
        PartType type = part.getTarget();
        if (type instanceof CustomPropertiesPart) {
            customPropertiesPart = part;
        } else if (type instanceof CorePropertiesPart) {
            corePropertiesPart = part;
        } else if (type instanceof ExtendedPropertiesPart) {
            appPropertiesPart = part;
        }
    }

    /** The archive the package was read from. */
    public final ZipArchive getArchive() {
        return archive;
    }

    /** The main document part (the target of the officeDocument relationship), or null. */
    public final RelatedPart getMainPart() {
        return mainPart;
    }

    public final RelatedPart getCorePropertiesPart() {
        return corePropertiesPart;
    }

    public final RelatedPart getAppPropertiesPart() {
        return appPropertiesPart;
    }

    public final RelatedPart getCustomPropertiesPart() {
        return customPropertiesPart;
    }

    /** The package relationships. */
    public final RelationshipSet getRelationships() {
        return getRootRelationships();
    }

    /** The part of this name, or null. */
    public final RelatedPart getPart(String partName) {
        return tryGetEntry(partName);
    }

    /** Rewrites the content of a relationships part from its relationship set. */
    public final void saveRelationships(RelatedPart relationshipsPart) {
        readRelationships(relationshipsPart);
    }

    /** Rebuilds the "/[Content_Types].xml" part from the parts of the package. */
    public final void saveContentTypes() {
        writeContentTypes();
    }
}
