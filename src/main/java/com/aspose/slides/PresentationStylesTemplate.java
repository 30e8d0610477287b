/*
 * Writes the presentation's CSS: one @font-face rule for each embedded font, then fixed rules for
 * body, .bg, .slide, the navigation classes, shapes and thumbnails. Some sizes are derived from
 * the slide size and the global "slideMargin". Three globals are read from the template context
 * and unboxed by cast, so a null entry throws NullPointerException and a wrongly typed one throws
 * ClassCastException. writeText emits fixed template text and writeString emits computed values.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.TextWriter;

class PresentationStylesTemplate extends TemplateWriterBase<Presentation> {
    public PresentationStylesTemplate(TemplateContext<Presentation> context, TextWriter output) {
        super(context, output);
    }

    @Override
    public void onFinish() {
        // Each embedded font gets one rule whose src is FontUrlBuilder.build(font, 0), in the
        // order getEmbeddedFonts yields them.
        for (final IFontData iFontData : this.getContext().getObject().getFontsManager().getEmbeddedFonts()) {
            writeText("        ");
            writeText("@font-face\r\n        {\r\n            font-family: \"");
            writeString(iFontData.getFontName());
            writeText("\";\r\n            src: url(\"");
            writeString(FontUrlBuilder.build(iFontData, 0));
            writeText("\");\r\n        }\r\n        ");
            writeText("\r\n");
        }
        // b is true when animations or navigation are enabled. Only then does .bg get a fixed
        // size, overflow and position, and .slide get an absolute position; otherwise those lines
        // are written empty and stay as blank indented lines.
        final boolean b = (boolean) this.getContext().getGlobal().get("animateTransitions") || (boolean) this.getContext().getGlobal().get("navigationEnabled");
        // The margin in px feeds the .bg size, the .slide size and the .slide margin.
        final int intValue = (int) this.getContext().getGlobal().get("slideMargin");
        // The three pieces join into one text: the html and body height rule, the body margin,
        // padding and background, and the opening of the .bg rule.
        final String stringUtil = com.aspose.slides.ms.System.StringUtil.concat("\r\n\r\n    body, html {\r\n        height: 100%;\r\n    }\r\n\r\n    body {\r\n        margin:", " 0 !important;\r\n        padding: 0 !important;\r\n        background-color: #e6e6e",
                "6;\r\n    }\r\n\r\n    .bg {\r\n");
        writeText(stringUtil);
        writeText("            ");
        final String s = "";
        // The .bg size adds the margin on both sides; for example, width 960 and margin 10 give
        // 980px, and height is done the same way below.
        writeString(b ? com.aspose.slides.ms.System.StringUtil.concat("width: ", com.aspose.slides.ms.System.FloatChecks.format(((SlideSize) this.getContext().getObject().getSlideSize()).getSizeF().getWidth() + intValue * 2), "px;") : "");
        writeText("\r\n");
        writeText("            ");
        writeString(b ? com.aspose.slides.ms.System.StringUtil.concat("height: ", com.aspose.slides.ms.System.FloatChecks.format(((SlideSize) this.getContext().getObject().getSlideSize()).getSizeF().getHeight() + intValue * 2), "px;") : "");
        writeText("\r\n");
        writeText("            ");
        writeString(b ? "overflow: hidden;" : "");
        writeText("\r\n");
        writeText("            ");
        writeString(b ? "position: fixed;" : "");
        writeText("\r\n    }\r\n    \r\n    .slide {\r\n        width: ");
        final String[] array = new String[2];
        // The .slide size adds half the margin, computed in double and then cast to float; for
        // example, 960 + 10 / 2.0 gives 965, and margin 5 keeps the fraction as 962.5.
        array[0] = com.aspose.slides.ms.System.FloatChecks.format((float) (((SlideSize) this.getContext().getObject().getSlideSize()).getSizeF().getWidth() + intValue / 2.0));
        array[1] = "px";
        writeString(com.aspose.slides.ms.System.StringUtil.concat(array));
        writeText(";\r\n        height: ");
        writeString(com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.FloatChecks.format((float) (((SlideSize) this.getContext().getObject().getSlideSize()).getSizeF().getHeight() + intValue / 2.0)), "px"));
        writeText(com.aspose.slides.ms.System.StringUtil.concat(";\r\n        outline: 1px solid #c6c6c6;\r\n        overflow: hidden;\r\n        margin", ": "));
        // The margin is written as an integer px value.
        writeString(com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.IntFormatter.format(intValue), "px"));
        writeText(";\r\n");
        writeText("        ");
        writeString(b ? "position: absolute;" : s);
        writeText("\r\n    }\r\n    \r\n    .navigationArea {\r\n        float: left; \r\n        width: 240px; \r\n        height: 100%; \r\n        overflow-y: auto;\r\n    }\r\n    \r\n    .navigationAreaBorder {\r\n        border-right: solid #777777 1px;\r\n    }\r\n    \r\n    .navigationSelected {\r\n        background: #d24726;\r\n    }\r\n    \r\n    .slideThumb {\r\n        margin: 10px; \r\n        margin-bottom: 5px;\r\n        padding: 5px;\r\n        padding-bottom: 1px;\r\n        cursor: pointer;\r\n    }\r\n\r\n    .slide-content {\r\n        \r\n    }\r\n\r\n    .shape {\r\n        position: absolute;\r\n    }\r\n\r\n    .table {\r\n        position: absolute;\r\n        border-collapse: collapse;\r\n    }\r\n\r\n    .paragraph {\r\n        position: absolute;\r\n    }\r\n\r\n    .pictureframe {\r\n        position: absolute;\r\n    }\r\n\r\n    .thumbnail {\r\n        margin: ");
        // The .thumbnail margin and margin-top each read slideMargin from the globals again
        // instead of reusing intValue.
        writeString(com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.IntFormatter.format((int) this.getContext().getGlobal().get("slideMargin")), "px"));
        writeText(";\r\n        margin-top: ");
        writeString(com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.IntFormatter.format((int) this.getContext().getGlobal().get("slideMargin")), "px"));
        writeText(";\r\n    }\r\n      \r\n    .navigationButton {\r\n        position: absolute;\r\n        width: 100px;\r\n        height: 50px;\r\n        border: solid black 1px;\r\n        text-align: center;\r\n        vertical-align: middle;\r\n        line-height: 50px;\r\n        display: none;\r\n        cursor: pointer;\r\n    }\r\n    \r\n    #svgdiv, #svgdivpaths {\r\n        position: absolute;\r\n        top: 10px;\r\n        left: 10px;\r\n        z-index: -100;\r\n    }");
    }
}
