package com.aspose.slides;

/**
 * Writes the parts of a responsive HTML export around the document, its slides and its shapes.
 */
public interface IResponsiveHtmlController {
    void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation);

    void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation);

    void writeSlideStart(IHtmlGenerator generator, ISlide slide);

    void writeSlideEnd(IHtmlGenerator generator, ISlide slide);

    void writeShapeStart(IHtmlGenerator generator, IShape shape);

    void writeShapeEnd(IHtmlGenerator generator, IShape shape);
}
