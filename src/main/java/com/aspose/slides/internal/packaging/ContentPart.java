package com.aspose.slides.internal.packaging;

/**
 * A part made outside any package from its name and content type; it has no content until
 * setContent gives it some.
 */
public class ContentPart extends PackagePart {
    private final String contentType;

    public ContentPart(String name, String contentType) {
        super(null, name, null);
        this.contentType = contentType;
    }

    public final String getContentType() {
        return contentType;
    }
}
