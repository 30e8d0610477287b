package com.aspose.slides.ms.System.Xml;

/** The name under which some callers keep a {@link QualifiedName}. */
public class XmlQualifiedName extends QualifiedName {
    public XmlQualifiedName() {
    }

    public XmlQualifiedName(String name, String namespace) {
        super(name, namespace);
    }
}
