package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.options.PackageOptions;

/**
 * A presentation (PPTX) package: an Office Open XML package whose main part is the presentation
 * part, to which the presentation's slides, masters, media and the like are added as parts.
 */
public class PptxPackage extends OoxmlPackage {
    /** A new, empty presentation package, filled with the parts of a presentation and saved. */
    public PptxPackage() {
        super();
    }

    /** Reads the package from the stream's current position to its end. */
    public PptxPackage(ImageStream stream, PackageOptions options) {
        super(stream, options);
    }
}
