package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Turns the shapes of slides into the lines of a XAML page for the XAML export.
 */
interface IShapeParser {
    /**
     * The lines of the layout slide's shapes, which come before a slide's own shapes on its page.
     */
    List<String> parseLayoutSlide(ILayoutSlide layout, XamlOptions options);

    /**
     * The lines of one shape. The files the lines refer to (name to content) are handed back in
     * resources[0].
     */
    List<String> parseShape(IShape shape, XamlOptions options, Dictionary<String, byte[]>[] resources);
}
