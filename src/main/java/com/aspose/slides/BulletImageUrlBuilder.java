package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringUtil;

/**
 * The URL an HTML page uses for an image (picture frames, picture fills, picture bullets): with
 * the "embedImages" setting the image's own bytes as a base64 data URL, else the path of the
 * output file the image is bound to, relative to the slides' path (as VideoSourceBuilder does for
 * videos).
 */
class BulletImageUrlBuilder {
    public static <T> String buildUrl(IPPImage image, TemplateContext<T> context)
    {
        if (image == null) {
            throw new InvalidOperationException("Parameter image can't be null");
        }

        if ((Boolean)context.getGlobal().get("embedImages"))
        {
            return StringUtil.concat("data:", image.getContentType(), ";base64,",
                    com.aspose.slides.ms.System.Convert.toBase64String(image.getBinaryData()));
        }
        else
        {
            String imageName = context.getOutput().getResourcePath(image);
            String slidePath = (String)context.getGlobal().get("slidesPath");

            return ShapeImageUrlBuilder.buildRelativeUrl(imageName, slidePath);
        }
    }
}
