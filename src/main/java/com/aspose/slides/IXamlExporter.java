package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Exports the slides of a presentation to XAML: the content of each file by its name.
 */
interface IXamlExporter {
    Dictionary<String, byte[]> exportSlides(IPresentation pres, XamlOptions options, InterruptionToken token);
}
