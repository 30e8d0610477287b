/*
 * Implements the HTML formatting controller interface by forwarding each call to an
 * EmbeddedFontsHtmlControllerInternal, built with the WOFF content type provider and an empty
 * exclusion list. Its only addition is at document start, where the embedded font table is
 * written.
 */
package com.aspose.slides;

/// <summary>
/// HTML formatting controller that embeds the presentation fonts as WOFF data.
/// </summary>
public class EmbeddedWoffFontsHtmlController implements IEmbeddedWoffFontsHtmlController {

    /**
     * One provider instance is shared by every controller of this class.
     */
    private static final ContentTypeProvider defaultMimeTypeProvider = new WoffFontFormat();
    private final EmbeddedFontsHtmlControllerInternal internal;

    public EmbeddedWoffFontsHtmlController() {
        this.internal = new EmbeddedFontsHtmlControllerInternal(defaultMimeTypeProvider, EmbeddedFontsHtmlControllerInternal.emptyStrings);
    }

    /**
     * The given controller receives the document, slide and shape calls; the no-argument
     * constructor uses the internal default template instead.
     */
    public EmbeddedWoffFontsHtmlController(IHtmlFormattingController formattingController) {
        this.internal = new EmbeddedFontsHtmlControllerInternal(formattingController, EmbeddedFontsHtmlControllerInternal.emptyStrings, defaultMimeTypeProvider);
    }

    @Override
    public final void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation) {
        this.internal.writeDocumentEnd(generator, presentation);
    }

    @Override
    public final void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation) {
        this.internal.writeDocumentStart(generator, presentation);
        // Runs after writeDocumentStart, so the font style blocks follow whatever the wrapped
        // controller emits for the start of the document.
        this.internal.writeEmbeddedFonts(generator, presentation);
    }

    @Override
    public final void writeShapeEnd(IHtmlGenerator generator, IShape shape) {
        this.internal.writeShapeEnd(generator, shape);
    }

    @Override
    public final void writeShapeStart(IHtmlGenerator generator, IShape shape) {
        this.internal.writeShapeStart(generator, shape);
    }

    @Override
    public final void writeSlideEnd(IHtmlGenerator generator, ISlide slide) {
        this.internal.writeSlideEnd(generator, slide);
    }

    @Override
    public final void writeSlideStart(IHtmlGenerator generator, ISlide slide) {
        this.internal.writeSlideStart(generator, slide);
    }
}
