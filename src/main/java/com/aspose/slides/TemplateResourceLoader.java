package com.aspose.slides;

import com.aspose.slides.internal.gh.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.resource.ResourceLoader;

/**
 * Loads the text of a template shipped with the engine as a resource (such as
 * "wpftemplates/BaseProject_App_xaml_Template.txt"), read as UTF-8.
 */
class TemplateResourceLoader
{
    private TemplateResourceLoader()
    {
    }

    /** The text of the named template resource; a missing resource throws IllegalStateException. */
    static String load(String name)
    {
        MemoryStream stream = (MemoryStream) ResourceLoader.loadResource(name);
        return Encoding.getUTF8().getString(stream.toArray());
    }
}
