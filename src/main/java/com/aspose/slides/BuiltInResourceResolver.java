package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.resource.ResourceLoader;

/**
 * Resolves the resources that come with the engine: the files of its "resources" folder on the
 * class path, found where ResourceLoader.loadResource looks for them (beside ResourceLoader's
 * package, then below /com/aspose/slides/). ResourceResolver asks it before any external
 * resolver, so a name that such a file has is always read from the engine.
 */
final class BuiltInResourceResolver
{
    static final BuiltInResourceResolver INSTANCE = new BuiltInResourceResolver();

    private BuiltInResourceResolver()
    {
    }

    /**
     * The name of the engine resource relativeUri names, or null when the engine has no such
     * resource. Engine resources are named on their own, so the base URI plays no part.
     */
    String resolveUri(String baseUri, String relativeUri)
    {
        if (relativeUri == null || relativeUri.length() == 0)
        {
            return null;
        }

        boolean found = ResourceLoader.class.getResource("resources/" + relativeUri) != null
                || ResourceLoader.class.getResource("/com/aspose/slides/resources/" + relativeUri) != null;
        return found ? relativeUri : null;
    }

    /**
     * The content of the engine resource of that name, read into memory.
     */
    ImageStream getEntity(String entity)
    {
        return ResourceLoader.loadResource(entity);
    }
}
