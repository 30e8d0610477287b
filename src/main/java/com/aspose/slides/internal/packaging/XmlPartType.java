package com.aspose.slides.internal.packaging;

/**
 * A plain XML part type with no extra namespace prefixes.
 */
public abstract class XmlPartType extends PartTypeBase {
}
