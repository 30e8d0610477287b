package com.aspose.slides;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.resource.ResourceLoader;

/**
 * Loads a template shipped with the engine as a resource (such as
 * "wpftemplates/BaseProject_App_xaml_Template.txt"), as UTF-8 text or as bytes.
 */
class TemplateResourceLoader
{
    private TemplateResourceLoader()
    {
    }

    /** The text of the named template resource; a missing resource throws IllegalStateException. */
    static String load(String name)
    {
        return Encoding.getUTF8().getString(loadBytes(name));
    }

    /** Same as {@link #load(String)}. */
    static String loadTemplate(String name)
    {
        return load(name);
    }

    /** The bytes of the named resource, such as an image; a missing resource throws IllegalStateException. */
    static byte[] loadBytes(String name)
    {
        return ((MemoryStream) ResourceLoader.loadResource(name)).toArray();
    }
}
