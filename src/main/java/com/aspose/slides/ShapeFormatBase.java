package com.aspose.slides;

/**
 * The per-shape data a shape keeps between loading and saving, under the name shape kinds use
 * for their own records (auto shape properties, connector data, picture frame flags, shape
 * options). It is the shape state itself: a shape's format record is also what its state
 * returns.
 */
abstract class ShapeFormatBase extends ShapeState {
}
