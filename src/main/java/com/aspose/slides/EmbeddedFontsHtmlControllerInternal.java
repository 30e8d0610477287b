/*
 * Writes presentation fonts into HTML output as CSS @font-face rules whose sources are base64 data
 * URLs, and forwards the document, slide and shape start/end calls to a wrapped
 * IHtmlFormattingController. Fonts come from one of two places: the presentation's embedded font
 * table (writeEmbeddedFonts, then writeFontMap), or the fonts the presentation uses
 * (writeFontsFromPresentation). Fonts from the second path are read into memory, cut down from a
 * TrueType collection when needed, and converted by the fonts manager. Both paths decode a style
 * flag through decodeFontStyle, skip flags it does not support, and end in invokeFontHandler. That
 * method calls the WriteFontHandler chosen at construction, which by default writes the rule with
 * writeBase64FontFace using the MIME type from the ContentTypeProvider.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.fonts.FontBytesSource;
import com.aspose.slides.internal.fonts.FontCollectionReader;
import com.aspose.slides.internal.pdffonts.TrueTypeFontFile;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.streaming.StreamUtils;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.async.AsyncInvocation;
import com.aspose.slides.internal.async.AsyncInvoker;
import com.aspose.slides.internal.utils.TextUtils;
import com.aspose.slides.ms.System.AsyncCallback;
import com.aspose.slides.ms.System.AsyncResult;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.EnvironmentHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MatchPredicate;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class EmbeddedFontsHtmlControllerInternal {
    /**
     * Shared zero-length name list; passing it as fontNames means writeFontsFromPresentation
     * excludes no font.
     */
    static final String[] emptyStrings = new String[0];
    private final IHtmlFormattingController formattingController;
    private final ContentTypeProvider mimeTypeProvider;
    /**
     * Names of fonts that writeFontsFromPresentation must not write: a collected font whose name
     * equals an entry is skipped. getFontNames returns this same array.
     */
    private final String[] fontNames;
    private final WriteFontHandler fontHandler;

    public EmbeddedFontsHtmlControllerInternal(
            IHtmlFormattingController controller,
            String[] fontNames,
            ContentTypeProvider mimeTypeProvider) {
        this.formattingController = controller;
        this.mimeTypeProvider = mimeTypeProvider;
        this.fontNames = fontNames;
        // The default handler sends every font face to writeBase64FontFace on this instance, so
        // each face becomes an inline style block.
        this.fontHandler = new WriteFontHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Export.EmbeddedFontsHtmlControllerInternal.WriteAsBase64(Aspose.Slides.Export.IHtmlGenerator,Aspose.Slides.IFontData,Aspose.Slides.IFontData,System.String,System.String,System.Byte[])";
            }

            @Override
            public void invoke(
                    IHtmlGenerator generator,
                    IFontData data,
                    IFontData alternateData,
                    String fontStyle,
                    String fontWeight,
                    byte[] fontData) {
                writeBase64FontFace(generator, data, alternateData, fontStyle,
                        fontWeight, fontData);
            }
        };
    }

    public EmbeddedFontsHtmlControllerInternal(ContentTypeProvider mimeTypeProvider, String[] fontNames) {
        this.mimeTypeProvider = mimeTypeProvider;
        this.fontNames = fontNames;
        // Without a supplied controller, the document, slide and shape calls go to a template
        // built by HtmlFormatter.createDocumentTemplate.
        this.formattingController = HtmlFormatter.createDocumentTemplate(null, true);
        this.fontHandler = new WriteFontHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Export.EmbeddedFontsHtmlControllerInternal.WriteAsBase64(Aspose.Slides.Export.IHtmlGenerator,Aspose.Slides.IFontData,Aspose.Slides.IFontData,System.String,System.String,System.Byte[])";
            }

            @Override
            public void invoke(
                    IHtmlGenerator generator,
                    IFontData data,
                    IFontData alternateData,
                    String fontStyle,
                    String fontWeight,
                    byte[] fontData) {
                writeBase64FontFace(generator, data, alternateData, fontStyle,
                        fontWeight, fontData);
            }
        };
    }

    /**
     * The handler given here receives every face that writeFontMap and writeFontsFromPresentation
     * decide to write, in place of writeBase64FontFace.
     */
    public EmbeddedFontsHtmlControllerInternal(
            ContentTypeProvider mimeTypeProvider,
            String[] fontNames,
            WriteFontHandler fontHandler) {
        this.mimeTypeProvider = mimeTypeProvider;
        this.formattingController = HtmlFormatter.createDocumentTemplate(null, true);
        this.fontHandler = fontHandler;
        this.fontNames = fontNames;
    }

    /**
     * Walks the embedded font table. Each outer entry pairs a font name with an
     * EmbeddedFontFaceTable, whose faces pair an Integer style flag with the font bytes. Each
     * supported face goes to the handler with no alternate name, so the CSS family is the table
     * key.
     */
    private void writeFontMap(IHtmlGenerator generator, EmbeddedFontTable fontData) {
        if (fontData == null) {
            // writeEmbeddedFonts checks for null before calling, so it never reaches this throw.
            throw new ArgumentNullException("fonts");
        }

        Iterator fontIterator = fontData.iterator();
        try {
            while (fontIterator.hasNext()) {
                KeyValuePair fontMap = (KeyValuePair) fontIterator.next();
                Iterator faceIterator = ((EmbeddedFontFaceTable) fontMap.getValue()).getFaces().iterator();
                try {
                    while (faceIterator.hasNext()) {
                        KeyValuePair fontFaceData = (KeyValuePair) faceIterator.next();
                        String[] fontStylePointer = new String[]{null};
                        String[] fontWeightPointer = new String[]{null};

                        String fontStyle;
                        String fontWeight;

                        // A flag outside 0, 1 and 2 (for example 3) makes decodeFontStyle return
                        // false, and that face is skipped rather than written with null style
                        // values.
                        boolean notSupported = !decodeFontStyle(((Integer) fontFaceData.getKey()).intValue(),
                                fontStylePointer, fontWeightPointer);
                        fontStyle = fontStylePointer[0];
                        fontWeight = fontWeightPointer[0];

                        if (notSupported) {
                            continue;
                        }

                        invokeFontHandler(generator, (byte[]) fontFaceData.getValue(), (String) fontMap.getKey(), null,
                                fontStyle, fontWeight);
                    }
                } finally {
                    // Iterators that implement IDisposable are disposed even when the handler
                    // throws in the middle of the loop.
                    if (TypeChecker.canCast(faceIterator, IDisposable.class)) {
                        ((IDisposable) faceIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeChecker.canCast(fontIterator, IDisposable.class)) {
                ((IDisposable) fontIterator).dispose();
            }
        }
    }

    /**
     * Each fragment is followed by the platform newline from EnvironmentHelper, so the emitted CSS
     * has one line per declaration.
     */
    private static void writeLine(IHtmlGenerator generator, String s) {
        generator.addHtml(s);
        generator.addHtml(EnvironmentHelper.getNewLine());
    }

    /**
     * The family name is wrapped in single quotes; style and weight are written bare, exactly as
     * decodeFontStyle produced them.
     */
    private static void writeFontFace(IHtmlGenerator generator, String fontFamily, String fontStyle, String fontWeight) {
        writeLine(generator, StringUtil.format("font-family: '{0}';", fontFamily));
        writeLine(generator, StringUtil.format("font-style: {0};", fontStyle));
        writeLine(generator, StringUtil.format("font-weight: {0};", fontWeight));
    }

    private void invokeFontHandler(IHtmlGenerator generator, byte[] fontData, String fontName, String alternateFontName, String fontStyle, String fontWeight) {
        // Names are wrapped in new FontData objects; a null alternate name stays null, so
        // writeBase64FontFace falls back to the primary name.
        fontHandler.invoke(generator, new FontData(fontName), alternateFontName == null ? null : new FontData(alternateFontName), fontStyle, fontWeight, fontData);
    }

    /**
     * The out-parameters are one-element arrays. Flag 0 gives normal weight and normal style, 1
     * gives bold weight with normal style, and 2 gives italic style with normal weight. Both slots
     * are cleared first, so for any other flag they stay null and the method returns false.
     */
    private static boolean decodeFontStyle(int flags, String[] fontStyle, String[] fontWeight) {

        fontStyle[0] = null;
        fontWeight[0] = null;

        switch (flags) {
            case 1:
                fontWeight[0] = "bold";
                fontStyle[0] = "normal";
                break;
            case 2:
                fontWeight[0] = "normal";
                fontStyle[0] = "italic";
                break;
            case 0:
                fontWeight[0] = "normal";
                fontStyle[0] = "normal";
                break;
            default:
                return false;
        }

        return true;
    }

    public final void writeBase64FontFace(
            IHtmlGenerator generator, IFontData fontData,
            IFontData alternateFontData,
            String fontStyle,
            String fontWeigth,
            byte[] fontBuffer) {

        writeLine(generator, "<style>");
        writeLine(generator, "@font-face {");

        // The alternate name, when present, takes priority over the primary name;
        // TextUtils.normalizeFontName is applied to whichever one is chosen.
        writeFontFace(generator, TextUtils.normalizeFontName(alternateFontData == null ? fontData.getFontName() : alternateFontData.getFontName()), fontStyle, fontWeigth);

        // The whole buffer is encoded: a 3-byte buffer yields 4 base64 characters, and every
        // further 3 bytes add 4 more.
        final String toBase64String = Convert.toBase64StringRange(fontBuffer, 0, fontBuffer.length);
        // The content type comes from the provider given at construction, so the same bytes can be
        // labelled differently by different controllers.
        writeLine(generator, StringUtil.format("src: url('data:{0};base64,{1}');", mimeTypeProvider.getContentType(), toBase64String));

        writeLine(generator, "}");
        writeLine(generator, "</style>");
    }

    /**
     * Forwarded unchanged to the formatting controller; no fonts are written here or in the other
     * forwarding methods.
     */
    public final void writeDocumentStart(IHtmlGenerator htmlGenerator, IPresentation presentation) {
        this.formattingController.writeDocumentStart(htmlGenerator, presentation);
    }

    public final void writeShapeStart(IHtmlGenerator htmlGenerator, IShape shape) {
        this.formattingController.writeShapeStart(htmlGenerator, shape);
    }

    public final void writeSlideStart(IHtmlGenerator htmlGenerator, ISlide slide) {
        this.formattingController.writeSlideStart(htmlGenerator, slide);
    }

    public final String[] getFontNames() {
        return fontNames;
    }

    /**
     * Requires the concrete Presentation and HtmlGenerator types, because it needs the fonts
     * manager and the generator's font options; other implementations fail with ClassCastException
     * at the casts.
     */
    public final void writeFontsFromPresentation(IHtmlGenerator htmlGenerator, IPresentation presentation) {
        final Presentation pres = (Presentation) presentation;

        // The collector is disposed in finally, so it is released even when collectFonts throws.
        final FontUsageCollector helper = new FontUsageCollector(pres);
        CollectedFont[] accumulateFonts;
        try {
            accumulateFonts = helper.collectFonts(((HtmlGenerator) htmlGenerator).getFontOptions());
        } finally {
            helper.dispose();
        }

        for (final CollectedFont item : accumulateFonts) {
            // A linear search of the exclusion list using StringUtil.areEqual; any index other
            // than -1 means the font is listed and is skipped.
            final int indexOf = TextUtils.findIndex(fontNames, new MatchPredicate() {
                public boolean matches(String value) {
                    return StringUtil.areEqual(value, item.getFontName());
                }

                @Override
                public boolean invoke(Object value) {
                    return matches((String) value);
                }
            });

            if (indexOf != -1) {
                continue;
            }

            final String[] fontStyle = {null};
            final String[] fontWeight = {null};

            // Fonts whose style flag decodeFontStyle cannot map are skipped, just as in
            // writeFontMap.
            boolean breakFlag = !decodeFontStyle(item.getFontInfo().getStyle(), fontStyle, fontWeight);
            if (breakFlag) {
                continue;
            }

            byte[] buffer;
            // The font source is copied whole into memory, because both the collection check and
            // the conversion work on a byte array.
            final ImageStream stream = item.getFontInfo().getFontSource().getData().openStream();
            try {
                final MemoryStream ms = new MemoryStream();
                try {
                    StreamUtils.copy(stream, ms);
                    buffer = ms.toArray();
                } finally {
                    ms.dispose();
                }
            } finally {
                // The stream is disposed only when openStream returned one, so a null stream does
                // not cause a second failure in finally.
                if (stream != null) {
                    stream.dispose();
                }
            }

            // A TrueType collection is reduced to its first font.
            if (("ttcf").equals(Encoding.getDefaultEncoding().getString(buffer, 0, 4))) {
                // The collection is parsed from the bytes, and the font at index 0 is loaded and
                // saved into a fresh stream, so buffer then holds a standalone font.
                final FontBytesSource ttfStream = new FontBytesSource(buffer);
                final FontCollectionReader s = new FontCollectionReader(ttfStream);
                final TrueTypeFontFile fontFile = TrueTypeFontFile.load(s.readFonts()[0]);

                final MemoryStream ms1 = new MemoryStream();
                try {
                    fontFile.save(ms1);
                    buffer = ms1.toArray();
                } finally {
                    ms1.dispose();
                }
            }

            // The fonts manager converts the bytes using the generator's font options; the handler
            // receives these converted bytes, not the source bytes.
            final byte[] convertedFont = pres.getFontsManager().convertFont(buffer, ((HtmlGenerator) htmlGenerator).getFontOptions());
            // The collected font's family and alternate family names are passed on, so the CSS
            // family is the alternate one whenever it exists.
            invokeFontHandler(htmlGenerator, convertedFont, item.getFamilyName(), item.getAlternateFamilyName(), fontStyle[0], fontWeight[0]);
        }
    }

    public final void writeEmbeddedFonts(IHtmlGenerator htmlGenerator, IPresentation presentation) {
        // Embedded fonts come from the fonts manager's embedded font store; when the store has no
        // table, nothing is written.
        EmbeddedFontTable fontData = ((Presentation) presentation).getFontsManager().getEmbeddedFontStore().getFontTable();
        if (fontData != null) {
            writeFontMap(htmlGenerator, fontData);
        }
    }

    public final void writeShapeEnd(IHtmlGenerator htmlGenerator, IShape shape) {
        this.formattingController.writeShapeEnd(htmlGenerator, shape);
    }

    public final void writeSlideEnd(IHtmlGenerator htmlGenerator, ISlide slide) {
        this.formattingController.writeSlideEnd(htmlGenerator, slide);
    }

    public final void writeDocumentEnd(IHtmlGenerator htmlGenerator, IPresentation presentation) {
        this.formattingController.writeDocumentEnd(htmlGenerator, presentation);
    }

    /**
     * Delegate type for writing one font face. Subclasses supply invoke, and beginInvoke/endInvoke
     * wrap it in the AsyncInvoker pattern.
     */
    public abstract static class WriteFontHandler extends DelegateBase {

        public final AsyncResult beginInvoke(
                final IHtmlGenerator generator,
                final IFontData data,
                final IFontData alternateData,
                final String fontStyle,
                final String fontWeight,
                final byte[] fontData,
                final AsyncCallback callback,
                final Object asyncState) {

            // The invocation captures the arguments and calls invoke on this handler; the returned
            // AsyncResult must be passed to endInvoke.
            return AsyncInvoker.begin(new AsyncInvocation(this, callback, asyncState) {
                @Override
                public void beginInvoke() {
                    WriteFontHandler.this.invoke(generator, data, alternateData, fontStyle, fontWeight, fontData);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.end(this, result);
        }

        public abstract void invoke(
                IHtmlGenerator generator,
                IFontData data,
                IFontData alternateData,
                String fontStyle,
                String fontWeigth,
                byte[] fontData);
    }
}
