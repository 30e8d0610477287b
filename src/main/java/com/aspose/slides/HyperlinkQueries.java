package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Finds the hyperlink holders of a presentation: the shapes of its slides, masters and layouts
 * (inside groups too) and the portions of their text.
 */
class HyperlinkQueries {
    private final Presentation presentation;

    HyperlinkQueries(Presentation presentation) {
        this.presentation = presentation;
    }

    /**
     * The holders that have a click hyperlink, collected into a new list, so callers may remove
     * hyperlinks while going through it.
     */
    final List<IHyperlinkContainer> getHyperlinkClicks() {
        List<IHyperlinkContainer> result = new List<>();
        for (ISlide slide : presentation.getSlides()) {
            addShapes(slide.getShapes(), result);
        }
        for (IMasterSlide master : presentation.getMasters()) {
            addShapes(master.getShapes(), result);
            for (ILayoutSlide layout : master.getLayoutSlides()) {
                addShapes(layout.getShapes(), result);
            }
        }
        return result;
    }

    private static void addShapes(IShapeCollection shapes, List<IHyperlinkContainer> result) {
        for (IShape shape : shapes) {
            add(shape, result);
            if (shape instanceof IGroupShape) {
                addShapes(((IGroupShape) shape).getShapes(), result);
            }
            if (shape instanceof IAutoShape && ((IAutoShape) shape).getTextFrame() != null) {
                for (IParagraph paragraph : ((IAutoShape) shape).getTextFrame().getParagraphs()) {
                    for (IPortion portion : paragraph.getPortions()) {
                        add(portion.getPortionFormat(), result);
                    }
                }
            }
        }
    }

    private static void add(IHyperlinkContainer container, List<IHyperlinkContainer> result) {
        if (container.getHyperlinkClick() != null) {
            result.addItem(container);
        }
    }
}
