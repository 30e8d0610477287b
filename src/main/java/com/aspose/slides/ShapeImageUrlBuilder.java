package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtil;

import java.util.ArrayList;

/**
 * Builds the links by which a written page refers to the files written beside it (the images and
 * videos of its shapes).
 */
class ShapeImageUrlBuilder {
    /**
     * The path of a resource as seen from the pages of the slides. Both paths are relative to the
     * output root: resourcePath names the file, slidesPath the folder the slide pages are written in
     * (null or empty for the root itself). The folders the two share are dropped and each further
     * folder of slidesPath is climbed with "..": "images/a.png" seen from "slides" gives
     * "../images/a.png", and from "out/slides" seen "out/media/v.mp4" gives "../media/v.mp4".
     * Backslashes count as slashes, and the link always uses slashes.
     */
    static String buildRelativeUrl(String resourcePath, String slidesPath) {
        String[] target = splitPath(resourcePath);
        String[] from = splitPath(slidesPath);

        // The last part of the target is the file name, so only its folders can be shared.
        int shared = 0;
        while (shared < from.length && shared < target.length - 1
                && StringUtil.areEqual(from[shared], target[shared])) {
            shared++;
        }

        StringBuilder url = new StringBuilder();
        for (int i = shared; i < from.length; i++) {
            url.append("../");
        }
        for (int i = shared; i < target.length; i++) {
            if (i > shared) {
                url.append('/');
            }
            url.append(target[i]);
        }
        return url.toString();
    }

    /**
     * The URL of the picture a page shows for a shape: with the "embedImages" setting the shape's
     * thumbnail as a base64 PNG data URL, else the path of the output file the shape is bound to,
     * relative to the slides' path (as BulletImageUrlBuilder does for images).
     */
    static <T> String buildShapeUrl(Shape shape, TemplateContext<T> context) {
        if (shape == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("Parameter shape can't be null");
        }
        if ((Boolean) context.getGlobal().get("embedImages")) {
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            shape.getThumbnail().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
            return StringUtil.concat("data:image/png;base64,",
                    com.aspose.slides.ms.System.Convert.toBase64String(png.toByteArray()));
        }
        return buildRelativeUrl(context.getOutput().getResourcePath(shape),
                (String) context.getGlobal().get("slidesPath"));
    }

    /**
     * The non-empty parts of a path between its slashes or backslashes, without "." parts; none
     * for a null path.
     */
    private static String[] splitPath(String path) {
        ArrayList<String> parts = new ArrayList<String>();
        if (path != null) {
            for (String part : path.replace('\\', '/').split("/")) {
                if (part.length() != 0 && !StringUtil.areEqual(part, ".")) {
                    parts.add(part);
                }
            }
        }
        return parts.toArray(new String[0]);
    }
}
