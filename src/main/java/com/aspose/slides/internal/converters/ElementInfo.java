package com.aspose.slides.internal.converters;

/** What is known of the element being validated: its name and namespace and its declaration. */
public class ElementInfo {
    private final String localName;
    private final String namespaceUri;
    private final SchemaItem declaration;

    public ElementInfo(String localName, String namespaceUri, SchemaItem declaration) {
        this.localName = localName;
        this.namespaceUri = namespaceUri == null ? "" : namespaceUri;
        this.declaration = declaration;
    }

    public String getLocalName() {
        return localName;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    /** The declaration; null for an undeclared element. */
    public SchemaItem getDeclaration() {
        return declaration;
    }

    public boolean isNillable() {
        return declaration != null && Boolean.TRUE.equals(declaration.get("nillable"));
    }

    @Override
    public String toString() {
        return namespaceUri.length() == 0 ? localName : namespaceUri + ":" + localName;
    }
}
