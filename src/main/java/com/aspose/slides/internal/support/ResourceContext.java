package com.aspose.slides.internal.support;

/** Where relative resource references are resolved from: the base URI of the document, if any. */
public class ResourceContext {
    private String baseUri;

    public ResourceContext() {
    }

    public ResourceContext(String baseUri) {
        this.baseUri = baseUri;
    }

    /** The base URI (a folder or document path or a file: URI); null resolves against the working folder. */
    public final String getBaseUri() {
        return baseUri;
    }

    public final void setBaseUri(String value) {
        baseUri = value;
    }
}
