package com.aspose.slides;

import com.aspose.slides.internal.odf.HyperlinkElementData;

/**
 * Finds the slide a hyperlink names while a presentation loads: by the part name the loader
 * recorded, else by the slide's own name (a leading '#' dropped).
 */
class SlideResolver {
    private SlideResolver() {
    }

    static ISlide resolve(String slideUri, MathReadContext context) {
        IBaseSlide byPart = context.getSlidesByName().containsKey(slideUri) ? context.getSlidesByName().get_Item(slideUri) : null;
        if (byPart instanceof ISlide) {
            return (ISlide) byPart;
        }
        String name = slideUri.startsWith("#") ? slideUri.substring(1) : slideUri;
        for (ISlide slide : context.getPresentation().getSlides()) {
            if (name.equals(slide.getName())) {
                return slide;
            }
        }
        return null;
    }

    /**
     * Writes the shape's click and hover hyperlinks through the makers of a shape's non-visual
     * properties (hlinkClick, hlinkHover, in that order), as HyperlinkSerialization writes a
     * text portion's: the target goes through a relationship of the part being written. A shape
     * without a hyperlink gets no element.
     */
    static void resolveNonVisual(IShape shape, HyperlinkElementData.ElementFactory[] hyperlinks, PptxSerializationContext context) {
        if (shape.getHyperlinkClick() != null) {
            HyperlinkSerialization.writeHyperlink(shape.getHyperlinkClick(), hyperlinks[0].create(), context);
        }
        if (shape.getHyperlinkMouseOver() != null) {
            HyperlinkSerialization.writeHyperlink(shape.getHyperlinkMouseOver(), hyperlinks[1].create(), context);
        }
    }

    /**
     * Reads the click and hover hyperlinks of a shape's non-visual properties (in that order)
     * into the shape; a slide jump gets its slide once the slides are loaded. A hyperlink that is
     * not given, or whose relationship is not found, leaves the shape's as it was.
     */
    static void applyNonVisual(IShape shape, HyperlinkElementData[] hyperlinks, MathReadContext context) {
        Hyperlink click = HyperlinkSerialization.readHyperlink(hyperlinks[0], context);
        if (click != null) {
            shape.setHyperlinkClick(click);
        }
        Hyperlink hover = HyperlinkSerialization.readHyperlink(hyperlinks[1], context);
        if (hover != null) {
            shape.setHyperlinkMouseOver(hover);
        }
    }
}
