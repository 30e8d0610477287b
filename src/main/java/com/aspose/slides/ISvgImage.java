package com.aspose.slides;

/**
 * An SVG image kept beside a raster picture, so the picture can be written as vector graphics
 * where the output supports it.
 */
public interface ISvgImage {
}
