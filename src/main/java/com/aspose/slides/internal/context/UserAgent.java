package com.aspose.slides.internal.context;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.support.ResourceLoader;

/**
 * The settings a rendering run is made with: the font manager that finds the fonts of the text,
 * and the loader that resolves the images and other resources a document refers to.
 */
public class UserAgent {
    private final FontManager fontManager;
    private final ResourceLoader resourceLoader;

    /** The shared font manager and a plain resource loader. */
    public UserAgent() {
        this(FontManager.getInstance(), new ResourceLoader());
    }

    public UserAgent(FontManager fontManager, ResourceLoader resourceLoader) {
        if (fontManager == null) {
            throw new ArgumentNullException("fontManager");
        }
        if (resourceLoader == null) {
            throw new ArgumentNullException("resourceLoader");
        }
        this.fontManager = fontManager;
        this.resourceLoader = resourceLoader;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    public ResourceLoader getResourceLoader() {
        return resourceLoader;
    }
}
