package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * <p>Stores an object, which is used for the purpose of generating output HTML from the source presentation.
 * There are two types of HTML presentations:</p>
 *
 * <ul>
 *  <li>Documents with vertically aligned slides</li>
 *  <li>Slideshows, where clicking a slide shows the next one
 * </li></ul>
 */
public final class HtmlFormatter implements IHtmlFormatter {
    /**
     * Never null when built through createCustomFormatter. The template factories supply an
     * HtmlTemplate as the controller.
     */
    private final IHtmlFormattingController controller;

    /**
     * Private, so instances come only from the three static factories.
     */
    private HtmlFormatter(IHtmlFormattingController controller) {
        this.controller = controller;
    }

    /**
     * Creates a custom HTML formatter from a user-provided formatting controller.
     *
     * @param controller Formatting controller instance.
     * @return Custom controller-based formatter.
     */
    public static HtmlFormatter createCustomFormatter(IHtmlFormattingController controller) {
        if (controller == null) {
            // The message names the parameter "formattingController".
            throw new ArgumentNullException("formattingController");
        }
        return new HtmlFormatter(controller);
    }

    /**
     * Creates a default document formatter, optionally using a user-provided document HTML template.
     *
     * @param path Path to the document HTML template file.
     * @param toBase64 If use base64 encoding for Html referenced images.
     * @return Document-style formatter.
     */
    public static HtmlFormatter createDocumentFormatter(String path, boolean toBase64) {
        return new HtmlFormatter(createDocumentTemplate(path, toBase64));
    }

    /**
     * Creates a default slide show formatter, optionally using a user-provided slide show HTML template.
     *
     * @param path Path to the slide show HTML template file.
     * @param toBase64 If use base64 encoding for Html referenced images.
     * @return Slide show-style formatter.
     */
    public static HtmlFormatter createSlideShowFormatter(String path, boolean toBase64) {
        return new HtmlFormatter(createSlideShowTemplate(path, toBase64));
    }

    /**
     * Four templates follow the path and the base64 flag: the opening up to the body tag, the
     * closing tags, the opening of each slide, and the slide title markup. The {n} markers are
     * placeholders filled in when the template is used.
     */
    static HtmlTemplate createDocumentTemplate(String path, boolean toBase64) {
        return new HtmlTemplate(
                path,
                toBase64,
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=9\" charset=\"utf-8\">" +
                "{0}\n" +
                "</head>\n" +
                "<body>",

                "</body>\n" +
                "</html>",

                "\n" +
                "<div class=\"slide\" name=\"slide\" id=\"slide{1}\" {3}>" +
                "{0}",

                "<div class=\"slideTitle\">{0}</div>");
    }

    /**
     * On load, the page shows the element with id slideIface1. showSlide makes visible only the
     * element named "slide" whose id matches and hides all others, including the end block. Each
     * slide's click shows the id filled into {2*}, and the end block's click shows {0}. The
     * doubled braces in the script become single literal braces once the template is formatted,
     * because single braces mark placeholders.
     */
    static HtmlTemplate createSlideShowTemplate(String path, boolean toBase64) {
        return new HtmlTemplate(
                path,
                toBase64,
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=9\" charset=\"utf-8\">" +
                "{0}\n" +
                "<script type=\"text/javascript\">\n" +
                "function showSlide(slideId)\n" +
                "{{\n" +
                "var items = document.getElementsByName(\"slide\");\n" +
                "for(i = 0; i < items.length; i++)\n" +
                    "items[i].style.display = items[i].id == slideId? \"block\" : \"none\";\n" +
                "}}\n" +
                "</script>\n" +
                "</head>\n" +
                "<body onload=\"showSlide('slideIface1')\">",

                "<div class=\"endShow\" name=\"slide\" id=\"slideEnd\" onclick=\"showSlide('{0}')\">\n" +
                    "<svg class=\"endShowImage\" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" viewBox=\"0 0 720 540\"><defs></defs>" +
                        "<g text-rendering=\"geometricPrecision\" xml:space=\"preserve\" transform=\"scale(0.125,0.125)\">\n" +
                        "<g transform=\"matrix(-0.2, 0, 0, 0.2, 1360, 1080)\">\n" +
                            "<path stroke=\"#000000\" stroke-width=\"40\" fill=\"#808080\" d=\"M3394,1741 C3138,1381,2638,1298,2279,1554 C1919,1810,1836,2310,2092,2669 C2348,3029,2848,3112,3207,2856 C3258,2820,3304,2777,3346,2730 L3768,3099 C3275,3665,2416,3724,1849,3230 C1283,2737,1224,1878,1718,1311 C2211,745,3070,686,3637,1180 C3717,1250,3789,1329,3850,1416 L3850,1416 L4127,1218 L3982,2083 L3117,1938 z \" />\n" +
                    "</g>\n" +
                "</g>\n" +
                "</svg>\n" +
                "</div>\n" +
                "</body>\n" +
                "</html>",

                "\n" +
                "<div class=\"slide\" name=\"slide\" id=\"{1}\" onclick=\"showSlide('{2}')\">" +
                "{0}",

                "<div class=\"slideTitle\">{0}</div>");
    }

    final IHtmlFormattingController getController() {
        return controller;
    }

    /**
     * This method and the other write methods forward straight to the controller and produce no
     * output of their own.
     */
    final void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation) {
        controller.writeDocumentStart(generator, presentation);
    }

    final void writeSlideStart(IHtmlGenerator generator, ISlide slide) {
        controller.writeSlideStart(generator, slide);
    }

    final void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation) {
        controller.writeDocumentEnd(generator, presentation);
    }

    final void writeSlideEnd(IHtmlGenerator generator, ISlide slide) {
        controller.writeSlideEnd(generator, slide);
    }
}
