/*
 * Builds the src value for a video frame's HTML source: a base64 data URI of the embedded video
 * when the global 'embedImages' flag is true, otherwise the output's resource path for that video
 * made relative to the global 'slidesPath'.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;

class VideoSourceBuilder {
    public static <T> String buildVideoSource(VideoFrame videoFrame, TemplateContext<T> context)
    {
        if (videoFrame == null) {
            throw new InvalidOperationException("Parameter videoFrame can't be null");
        }

        if ( (Boolean)context.getGlobal().get("embedImages"))
        {
            return "data:" + videoFrame.getEmbeddedVideo().getContentType() + ";base64, " + com.aspose.slides.ms.System.Convert.toBase64String( videoFrame.getEmbeddedVideo().getBinaryData());
        } else
        {
            String imageName = context.getOutput().getResourcePath(videoFrame.getEmbeddedVideo());
            String slidePath = (String)context.getGlobal().get("slidesPath");

            return ShapeImageUrlBuilder.buildRelativeUrl(imageName, slidePath);
        }

    };
}
