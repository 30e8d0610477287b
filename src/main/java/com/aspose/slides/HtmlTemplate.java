package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The formatting controller of the built-in HTML layouts (see HtmlFormatter): four composite
 * format templates for the document opening and closing, the opening of each slide and the slide
 * title. A slide's id is "slideIface" and its number, the id the slide show script starts from;
 * the slide after the last one is "slideEnd", the closing block of the slide show.
 */
final class HtmlTemplate implements IHtmlFormattingController
{
    private final String documentStart;
    private final String documentEnd;
    private final String slideStart;
    private final String slideTitle;
    private final boolean toBase64;

    /**
     * A template file at path, when one is given, takes the place of the built-in document
     * opening; its {0} is filled alike. toBase64 tells whether images referenced by the page are
     * embedded as Base64 data.
     */
    HtmlTemplate(String path, boolean toBase64, String documentStart, String documentEnd, String slideStart, String slideTitle)
    {
        this.documentStart = path == null ? documentStart : readTemplate(path);
        this.documentEnd = documentEnd;
        this.slideStart = slideStart;
        this.slideTitle = slideTitle;
        this.toBase64 = toBase64;
    }

    private static String readTemplate(String path)
    {
        try
        {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new com.aspose.slides.exceptions.IOException("Can't read the HTML template file \"" + path + "\".", e);
        }
    }

    /** Whether images referenced by the page are embedded as Base64 data. */
    final boolean getToBase64()
    {
        return toBase64;
    }

    static String getSlideId(int slideNumber)
    {
        return "slideIface" + slideNumber;
    }

    /** {0} of the opening is the title element of the document, empty when it has no title. */
    public void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation)
    {
        String title = presentation.getDocumentProperties().getTitle();
        String titleElement = StringUtil.isNullOrEmpty(title) ? "" : "<title>" + android.text.TextUtils.htmlEncode(title) + "</title>";
        generator.addHtml(StringUtil.format(documentStart, titleElement));
    }

    /** {0} of the closing is the id of the first slide, where the slide show starts over. */
    public void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation)
    {
        generator.addHtml(StringUtil.format(documentEnd, getSlideId(1)));
    }

    /**
     * {0} is the slide title markup (empty for a slide without a name), {1} the slide's id, {2}
     * the id of the slide that follows and {3} further attributes of the slide element, none here.
     */
    public void writeSlideStart(IHtmlGenerator generator, ISlide slide)
    {
        String name = slide.getName();
        String title = StringUtil.isNullOrEmpty(name) ? "" : StringUtil.format(slideTitle, android.text.TextUtils.htmlEncode(name));
        int number = slide.getSlideNumber();
        String nextId = number < slide.getPresentation().getSlides().size() ? getSlideId(number + 1) : "slideEnd";
        generator.addHtml(StringUtil.format(slideStart, title, getSlideId(number), nextId, ""));
    }

    /** Closes the slide element the opening started. */
    public void writeSlideEnd(IHtmlGenerator generator, ISlide slide)
    {
        generator.addHtml("</div>");
    }

    /** Shapes are written by the generator itself; the template adds nothing around them. */
    public void writeShapeStart(IHtmlGenerator generator, IShape shape)
    {
    }

    public void writeShapeEnd(IHtmlGenerator generator, IShape shape)
    {
    }
}
