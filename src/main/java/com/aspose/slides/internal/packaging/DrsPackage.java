package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.archive.ArchiveWriter;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * The drawing package that a binary presentation keeps beside a shape (extension record 937): a
 * small Office Open XML package with the shape's part ("/drs/shapexml.xml" and the like), its
 * down-level part and the parts of the presentation package that these refer to, stored whole as
 * the record's bytes.
 */
public class DrsPackage extends OoxmlPackage {
    /** A new, empty package. */
    public DrsPackage() {
        super();
    }

    /** The package relationships; the shape's parts are added to them as parts of the root. */
    public final RelationshipSet getRootPart() {
        return getRootRelationships();
    }

    /**
     * Adds a new part of the template's type under the path (a name pattern numbered through the
     * context when one is given) and returns it.
     */
    public final RelatedPart loadPart(String path, FileFormatLoader.Context2 context, PartType template) {
        return addPart(path, context, template);
    }

    /**
     * Copies a part of another package that the shape's part refers to into this package, under
     * the same name and with the same type and content. A part of that name already here is kept.
     */
    public final RelatedPart linkPart(RelatedPart part) {
        RelatedPart existing = tryGetEntry(part.getPartName());
        if (existing != null) {
            return existing;
        }

        return addPartWithData(part.getPartName(), null, part.getContentType(), part.getData());
    }

    /** The package saved as a ZIP archive. */
    public final byte[] getBytes() {
        MemoryStream stream = new MemoryStream();
        ArchiveWriter archive = new ArchiveWriter(stream);
        try {
            saveParts(archive);
        } finally {
            archive.close();
            // the part streams that saveParts kept open are released; the parts stay
            dispose();
        }

        return stream.toArray();
    }
}
