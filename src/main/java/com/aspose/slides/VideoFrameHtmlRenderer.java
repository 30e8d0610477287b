/*
 * Writes the HTML for one video frame when its template finishes: a table positioned by a style
 * string, holding a video element with controls and a single source. Position and size come from
 * the frame's bounds converted to int and shifted by the 'origin' point in the context's local
 * values. The source URL comes from VideoSourceBuilder and the type from the embedded video's
 * content type.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

class VideoFrameHtmlRenderer extends TemplateWriterBase<VideoFrame> {
    public VideoFrameHtmlRenderer(TemplateContext<VideoFrame> context, com.aspose.slides.internal.io.TextWriter output)
    {
        super(context, output);
    }

    @Override
    public void onFinish()
    {
        VideoFrame videoFrame = getContext().getObject();

        // The local 'origin' must already be set, since its X and Y are read with no null check.
        com.aspose.slides.internal.graphics.Point rootOrigin = (com.aspose.slides.internal.graphics.Point) getContext().getLocal().get("origin");

        int width  = TypeChecker.castToInt32(videoFrame.getWidth(), 13);
        int height = TypeChecker.castToInt32(videoFrame.getHeight(), 13);
        com.aspose.slides.internal.graphics.Point origin = rootOrigin.copy();
        // The frame's coordinates are converted to int first and the origin offset is added
        // afterwards.
        int offsetX = TypeChecker.castToInt32(videoFrame.getX(), 13) + origin.getX();
        int offsetY = TypeChecker.castToInt32(videoFrame.getY(), 13) + origin.getY();

        // The same style string is applied to both the table and the video element.
        String style = com.aspose.slides.ms.System.StringUtil.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;", offsetX, offsetY, width, height);

        width  = TypeChecker.castToInt32(videoFrame.getWidth(), 13);
        height = TypeChecker.castToInt32(videoFrame.getHeight(), 13);

        String src = VideoSourceBuilder.buildVideoSource(videoFrame, getContext());
        // Needs an embedded video, whose content type is read here with no null check; the source
        // builder reads it too.
        String type = videoFrame.getEmbeddedVideo().getContentType();
        // The table id joins the slide id and the frame's unique id, so slide 256 with shape 3
        // gives slide-256-shape-3.
        String slideId = com.aspose.slides.ms.System.StringUtil.concat("slide-", com.aspose.slides.ms.System.LongConverter.toString(videoFrame.getSlide().getSlideId()), "-shape-",
                com.aspose.slides.ms.System.LongConverter.toString(videoFrame.getUniqueId()));
        // Missing animation attributes default to an empty string, which leaves only a trailing
        // space in the table tag.
        String animationAttributes = getContext().getLocal().containsKey("animationAttributes")?
                (String) getContext().getLocal().get("animationAttributes") : "";

        writeText("\r\n\r\n<table");
        writeText(" class=\"table\"");
        writeItems("id", HtmlAttributeBuilder.segment(" id=\"", 1078), HtmlAttributeBuilder.segment("\"", 1086), HtmlAttributeBuilder.joinSegments(HtmlAttributeBuilder.segment("", 1083), HtmlAttributeBuilder.segment(slideId, 1083), false));
        writeItems("style", HtmlAttributeBuilder.segment(" style=\"", 1087), HtmlAttributeBuilder.segment("\"", 1109), HtmlAttributeBuilder.joinSegments(HtmlAttributeBuilder.segment("", 1095), HtmlAttributeBuilder.segment(style, 1095), false));
        writeText(" ");
        writeString(passThrough(animationAttributes));
        writeText(">\r\n    <tr>\r\n        <td>\r\n        <video");
        writeItems("style", HtmlAttributeBuilder.segment(" style=\"", 1177), HtmlAttributeBuilder.segment("\"", 1199), HtmlAttributeBuilder.joinSegments(HtmlAttributeBuilder.segment("", 1185), HtmlAttributeBuilder.segment(style, 1185), false));
        writeText(" controls>\r\n            <source");
        writeItems("src", HtmlAttributeBuilder.segment(" src=\"", 1231), HtmlAttributeBuilder.segment("\"", 1246), HtmlAttributeBuilder.joinSegments(HtmlAttributeBuilder.segment("", 1237), HtmlAttributeBuilder.segment(src, 1237), false));
        writeItems("type", HtmlAttributeBuilder.segment(" type=\"", 1247), HtmlAttributeBuilder.segment("\"", 1266), HtmlAttributeBuilder.joinSegments(HtmlAttributeBuilder.segment("", 1254), HtmlAttributeBuilder.segment(type, 1254), false));
        writeText(com.aspose.slides.ms.System.StringUtil.concat(">\r\n            Your browser does not support the video tag.\r\n        </video>\r\n  ",
                "      </td>\r\n    </tr>\r\n</table>\r\n"));
    }
};
