package com.aspose.slides;

/**
 * The context of the readers of a package's document property parts (core, extended and custom
 * properties, ODF meta.xml) when they are read apart from a presentation, as PresentationInfo
 * does: it holds only the relationships current while a part is read.
 */
final class PropertiesReadContext extends com.aspose.slides.internal.packaging.RelatedPartHolder
{
}
