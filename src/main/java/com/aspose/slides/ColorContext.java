package com.aspose.slides;

/**
 * An owner of colors that are resolved through a ColorResolver: effective data and gradient stops
 * whose colors may refer to the theme and are resolved against a slide.
 */
interface ColorContext {
}
