package com.aspose.slides;

/**
 * A source a fill is rendered from: a fill format, or effective fill data. The renderer tells the
 * kinds apart by type and merges them in order.
 */
public interface IFillParamSource {
}
