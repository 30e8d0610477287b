package com.aspose.slides;

/**
 * Writes custom HTML around the parts of a presentation while it is exported: at the start and
 * end of the document, of each slide and of each shape.
 */
public interface IHtmlFormattingController {
    void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation);

    void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation);

    void writeSlideStart(IHtmlGenerator generator, ISlide slide);

    void writeSlideEnd(IHtmlGenerator generator, ISlide slide);

    void writeShapeStart(IHtmlGenerator generator, IShape shape);

    void writeShapeEnd(IHtmlGenerator generator, IShape shape);
}
