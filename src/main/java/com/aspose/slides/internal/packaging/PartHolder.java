package com.aspose.slides.internal.packaging;

/**
 * A writer context that hands a part and its relationships to the part writers (see
 * ContainerPart).
 */
public abstract class PartHolder extends PartParserSettings {
}
