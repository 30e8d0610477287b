package com.aspose.slides;

import java.nio.charset.StandardCharsets;

/**
 * An SVG image given by its text.
 */
public class SvgImage implements ISvgImage {
    private final String svgContent;

    public SvgImage(String svgContent) {
        this.svgContent = svgContent;
    }

    /**
     * The SVG text.
     */
    public final String getSvgContent() {
        return svgContent;
    }

    /**
     * The SVG text in UTF-8.
     */
    final byte[] getSvgData() {
        return svgContent.getBytes(StandardCharsets.UTF_8);
    }
}
