package com.aspose.slides.ms.System.Xml;

/** A local name with its namespace URI, compared by both (the .NET XmlQualifiedName). */
public class QualifiedName {
    /** The empty name (no local name, no namespace); it cannot be changed by {@link #init}. */
    public static final QualifiedName EMPTY = new QualifiedName();

    private String name;
    private String namespace;

    public QualifiedName() {
        this("", "");
    }

    public QualifiedName(String name) {
        this(name, "");
    }

    public QualifiedName(String name, String namespace) {
        this.name = name == null ? "" : name;
        this.namespace = namespace == null ? "" : namespace;
    }

    /** Sets both parts (for reuse while reading). */
    public void init(String name, String namespace) {
        if (this == EMPTY) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("The empty qualified name cannot be changed.");
        }
        this.name = name == null ? "" : name;
        this.namespace = namespace == null ? "" : namespace;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public boolean isEmpty() {
        return name.length() == 0 && namespace.length() == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof QualifiedName)) {
            return false;
        }
        QualifiedName q = (QualifiedName) obj;
        return name.equals(q.name) && namespace.equals(q.namespace);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /** namespace:name, or just the name when there is no namespace. */
    @Override
    public String toString() {
        return namespace.length() == 0 ? name : namespace + ":" + name;
    }
}
