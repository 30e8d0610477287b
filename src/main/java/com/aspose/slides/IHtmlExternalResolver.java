package com.aspose.slides;

import java.io.InputStream;

/**
 * Resolves the external entities (images, styles, fonts) that an imported HTML document refers
 * to by URI.
 */
@Deprecated
public interface IHtmlExternalResolver {
    /**
     * Returns the content the absolute URI names, or null when it cannot be found.
     */
    InputStream getEntity(String uri);

    /**
     * Resolves a relative URI against a base path; returns the absolute URI.
     */
    String resolveUri(String basePath, String relUri);
}
