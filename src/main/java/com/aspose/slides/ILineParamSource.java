package com.aspose.slides;

/**
 * A source a line is rendered from: a line format, a resolved theme line, or a line paired with
 * color settings. The renderer tells the kinds apart by type and merges them in order.
 */
public interface ILineParamSource {
}
