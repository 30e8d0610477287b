package com.aspose.slides;

/**
 * The context of the writers that rewrite parts of an existing package (its document property
 * parts, as PresentationInfo does): the package the parts belong to, and the relationships
 * current while a part is written.
 */
final class OoxmlWriteContext extends com.aspose.slides.internal.packaging.ContainerPart
{
    OoxmlWriteContext(com.aspose.slides.internal.packaging.OoxmlPackage pkg)
    {
        super(pkg);
    }

    /** The package whose parts are written. */
    final com.aspose.slides.internal.packaging.OpcPackage getPackage()
    {
        return getOwner();
    }
}
