package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.Xml.QualifiedName;

/**
 * The declarations of a document type: its name, elements and entities. Schema type 1 means a
 * DTD is present; 0 none.
 */
public class DtdInfo {
    private QualifiedName docTypeName = QualifiedName.EMPTY;
    private final Dictionary<QualifiedName, ElementDecl> elements = new Dictionary<QualifiedName, ElementDecl>();
    private final Dictionary<QualifiedName, EntityDecl> generalEntities = new Dictionary<QualifiedName, EntityDecl>();
    private final Dictionary<QualifiedName, EntityDecl> parameterEntities = new Dictionary<QualifiedName, EntityDecl>();
    private int schemaType;

    public QualifiedName getDocTypeName() {
        return docTypeName;
    }

    /** Names the document type, which marks the DTD as present. */
    public void setDocTypeName(QualifiedName name) {
        docTypeName = name;
        schemaType = 1;
    }

    public int getSchemaType() {
        return schemaType;
    }

    public void addElementDecl(ElementDecl decl) {
        elements.set_Item(decl.getName(), decl);
    }

    public ElementDecl getElementDecl(QualifiedName name) {
        ElementDecl[] found = {null};
        return elements.tryGetValue(name, found) ? found[0] : null;
    }

    public Dictionary<QualifiedName, EntityDecl> getGeneralEntities() {
        return generalEntities;
    }

    public Dictionary<QualifiedName, EntityDecl> getParameterEntities() {
        return parameterEntities;
    }
}
