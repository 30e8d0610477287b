package com.aspose.slides;

import com.aspose.slides.internal.io.ResourceStream;

class ResourceResolver {
    private final IExternalResourceResolver externalResolver;
    private final BuiltInResourceResolver builtInResolver;

    public ResourceResolver(IExternalResourceResolver externalResolver) {
        this.externalResolver = externalResolver;
        builtInResolver = BuiltInResourceResolver.INSTANCE;
    }


    /**
     * The built-in resolver wins. A non-null external resolver must be an
     * ExternalResourceResolver, or the cast throws. The result is null when neither resolves.
     */
    public ResourceStream resolveEntity(String entity) {
        if (builtInResolver.resolveUri(null, entity) != null)
            return builtInResolver.getEntity(entity);

        IExternalResourceResolver resolver = externalResolver;

        if (resolver != null)
            return ((ExternalResourceResolver) resolver).getEntityInternal(entity);

        return null;
    }



    /**
     * The external resolver is consulted only when the built-in one returns null.
     */
    public String resolveUri(String baseUri, String relativeUri) {
        String uri = builtInResolver.resolveUri(baseUri, relativeUri);

        if (uri == null) {
            IExternalResourceResolver resolver = externalResolver;

            if (resolver != null)
                uri = resolver.resolveUri(baseUri, relativeUri);
        }

        return uri;
    }
}
