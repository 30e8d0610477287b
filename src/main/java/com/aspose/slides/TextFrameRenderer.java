/*
 * Writes a text frame as an HTML div with class "textframe" and an inline style built from the
 * frame's CSS and its column CSS. Each paragraph is then rendered inside the div through the
 * "paragraph" template. The context's local "parent" value must be an AutoShape, and its size is
 * handed to every paragraph.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.System.StringUtil;

class TextFrameRenderer extends TemplateWriterBase<TextFrame> {

    public TextFrameRenderer(TemplateContext<TextFrame> context, TextWriter templateSettings) {
        super(context, templateSettings);
    }

    /**
     * Joins the frame CSS and the column CSS with one space; the column settings come from the
     * effective frame format.
     */
    private String buildFrameStyle(TextFrame textFrame) {
        AutoShape tparent = (AutoShape) getContext().getLocal().get("parent");

        String tfcss = TextCssWriter.textFrameCss(textFrame, tparent);
        String columncss = TextCssWriter.columnCss(textFrame.getTextFrameFormat().getEffective());
        return StringUtil.join(" ", new String[]{tfcss, columncss});
    }

    @Override
    public void onFinish() {
        TextFrame textFrame = getContext().getObject();

        textFrame.getTextFrameFormat().getEffective();

        // The shape templates keep the origin as a graphics Point (see ShapeDivTemplate).
        ((Point) getContext().getLocal().get("origin")).copy();

        AutoShape tparent = (AutoShape) getContext().getLocal().get("parent");

        writeText("\r\n\r\n");
        writeText("\r\n<div");
        writeText(" class=\"textframe\"");

        writeItems("style",
                HtmlAttributeBuilder.createAttribute(" style=\"", 734),
                HtmlAttributeBuilder.createAttribute("\"", 775),
                new AttributeValue[]{HtmlAttributeBuilder.createAttributeValue(HtmlAttributeBuilder.createAttribute("", 742),
                        HtmlAttributeBuilder.createAttribute(buildFrameStyle(textFrame), 742), false)}
        );

        writeText(">\r\n");
        for (int i = 0; i < textFrame.getParagraphs().getCount(); i++) {
            Paragraph p = (Paragraph) textFrame.getParagraphs().get_Item(i);

            // Each paragraph gets its own sub-context. Its locals tell the paragraph template the
            // parent frame, the parent shape's width and height, and that the paragraph is not
            // table content.
            TemplateContext<Paragraph> childContext = getContext().subModel(p);
            childContext.getLocal().put("parent", textFrame);
            childContext.getLocal().put("parentContainerSize", new SizeF(tparent.getWidth(), tparent.getHeight()));
            childContext.getLocal().put("tableContent", false);

            writeString(TemplateProcessor.applyTemplate(Paragraph.class, "paragraph", childContext, writer));
        }

        writeText("</div>");
    }
}
