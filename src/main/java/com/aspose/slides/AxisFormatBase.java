package com.aspose.slides;

/**
 * Common base of the plain state holders that are read from a file on load and written back on
 * save (axis and wall data, shape and timing state, font references, ext list holders and the
 * like). It carries no state of its own: each holder keeps its own fields.
 */
abstract class AxisFormatBase {
}
