/*
 * Resolves URIs and image entities by asking the built-in resolver first. It falls back to the
 * optional external resolver given at construction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;

class ResourceResolver {
    private final IHtmlExternalResolver externalResolver;
    private final BuiltInResourceResolver builtInResolver;

    public ResourceResolver(IHtmlExternalResolver externalResolver) {
        this.externalResolver = externalResolver;
        // The built-in side is the shared singleton.
        builtInResolver = BuiltInResourceResolver.INSTANCE;
    }


    /**
     * The built-in resolver wins. A non-null external resolver must be an
     * HtmlExternalResolver, or the cast throws. The result is null when neither resolves.
     */
    public ImageStream resolveEntity(String entity) {
        if (builtInResolver.resolveUri(null, entity) != null)
            return builtInResolver.getEntity(entity);

        IHtmlExternalResolver resolver = externalResolver;

        if (resolver != null)
            return ((HtmlExternalResolver) resolver).resolveDataUrl(entity);

        return null;
    }



    public String resolveUri(String baseUri, String relativeUri) {
        // The external resolver is consulted only when the built-in one returns null. The result
        // is null if both fail or no external resolver was supplied.
        String uri = builtInResolver.resolveUri(baseUri, relativeUri);

        if (uri == null) {
            IHtmlExternalResolver resolver = externalResolver;

            if (resolver != null)
                uri = resolver.resolveUri(baseUri, relativeUri);
        }

        return uri;
    }
}
