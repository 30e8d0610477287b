package com.aspose.slides.internal.textmaster;

/**
 * The tag list (type 5000) of a slide container, as {@link ContainerRecord#getExtension()} finds it.
 */
public class ExtensionRecord extends TagListRecord {
    public ExtensionRecord() {
    }
}
