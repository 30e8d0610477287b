package com.aspose.slides;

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
}
