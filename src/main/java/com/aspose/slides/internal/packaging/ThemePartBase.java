package com.aspose.slides.internal.packaging;

/**
 * Base of the theme part types; they use the Office prefix map and keep relationships to the
 * images their fills use.
 */
public abstract class ThemePartBase extends OfficeNamespaces {
}
