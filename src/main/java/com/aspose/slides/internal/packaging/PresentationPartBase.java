package com.aspose.slides.internal.packaging;

/**
 * Base of the PresentationML part types; they use the Office prefix map.
 */
public abstract class PresentationPartBase extends OfficeNamespaces {
}
