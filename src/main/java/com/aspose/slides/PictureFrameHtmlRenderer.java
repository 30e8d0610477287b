/*
 * When the template finishes, writes one HTML img element for a picture frame. It builds an inline
 * style from the frame's rounded position and size, shifting left and top by the context's origin
 * point, takes the image URL from BulletImageUrlBuilder, and forms an id from the slide id and the
 * shape's unique id. Animation attributes, when the context's local map holds them, are appended
 * after the fixed class attribute before the element closes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Conversions;
import com.aspose.slides.ms.System.StringUtil;

class PictureFrameHtmlRenderer extends TemplateWriterBase<PictureFrame> {
    public PictureFrameHtmlRenderer(TemplateContext<PictureFrame> context, TextWriter suppliedSettings) {
        super(context, suppliedSettings);
    }

    @Override
    public void onFinish() {
        PictureFrame pictureFrame = getContext().getObject();
        // The template context must hold an "origin" entry; the cast fails without it. Its offset
        // shifts only left and top. SlideHtmlRenderer puts it as a graphics Point, as the table
        // and video templates read it.
        Point origin = ((Point) getContext().getLocal().get("origin")).copy();
        // Width and height are not shifted; a frame at x 10, y 20, size 100 by 50 with origin (5,
        // 0) gives "left: 15px; top: 20px; width: 100px; height: 50px;".
        String style = StringUtil.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;", TypeChecker.roundToInt(pictureFrame.getX(), 13) + origin.getX(), TypeChecker.roundToInt(pictureFrame.getY(), 13) + origin.getY(), TypeChecker.roundToInt(pictureFrame.getWidth(), 13), TypeChecker.roundToInt(pictureFrame.getHeight(), 13));
        String src = BulletImageUrlBuilder.buildUrl(pictureFrame.getPictureFormat().getPicture().getImage(), this.getContext());
        // Invariant conversion keeps the ids free of locale formatting, e.g. slide id 256 and
        // unique id 3 give "slide-256-shape-3".
        String pictureFrameId = StringUtil.concat("slide-", Conversions.toInvariantString(pictureFrame.getSlide().getSlideId()), "-shape-", Conversions.toInvariantString(pictureFrame.getUniqueId()));
        // A missing key gives an empty string, so only the separating space precedes the closing
        // "/>".
        String animationAttributes = getContext().getLocal().containsKey("animationAttributes") ? ((String) getContext().getLocal().get("animationAttributes")) : "";
        writeText("\r\n\r\n<img");
        // The src, id and style attributes are each written through writeItems with fixed opening
        // and closing tokens around the chosen value.
        writeItems("src", TemplateTokens.createToken(" src=\"", 935), TemplateTokens.createToken("\"", 948), TemplateTokens.pickValue(TemplateTokens.createToken("", 941), TemplateTokens.createToken(src, 941), false));
        writeItems("id", TemplateTokens.createToken(" id=\"", 949), TemplateTokens.createToken("\"", 957), TemplateTokens.pickValue(TemplateTokens.createToken("", 954), TemplateTokens.createToken(pictureFrameId, 954), false));
        writeText(" class=\"pictureframe\"");
        writeItems("style", TemplateTokens.createToken(" style=\"", 979), TemplateTokens.createToken("\"", 1001), TemplateTokens.pickValue(TemplateTokens.createToken("", 987), TemplateTokens.createToken(style, 987), false));
        writeText(" ");
        writeString(passThrough(animationAttributes));
        writeText("/>");
    }
}
