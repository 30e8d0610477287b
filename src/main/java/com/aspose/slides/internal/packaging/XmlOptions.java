package com.aspose.slides.internal.packaging;

import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceManager;

/**
 * The part type of the content types stream "/[Content_Types].xml", together with the reader
 * settings it is read with. No relationship points at this stream.
 */
public class XmlOptions extends PartType {
    /** The content type of the content types stream. */
    public static final String CONTENT_TYPE = "application/vnd.openxmlformats-package.content-types+xml";

    private final NameTable nameTable = new NameTable();
    private final NamespaceManager namespaceManager = new NamespaceManager(nameTable);

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    /** Null: the content types stream is found by its fixed name, not through a relationship. */
    @Override
    public RelationshipType getRelationshipType() {
        return null;
    }

    public final NameTable getNameTable() {
        return nameTable;
    }

    public final NamespaceManager getNamespaceManager() {
        return namespaceManager;
    }

    /** Reader settings; the content types stream is read with the defaults. */
    public final Object getSettings() {
        return null;
    }

    /** Parser context; the content types stream needs none. */
    public final Object getContext() {
        return null;
    }
}
