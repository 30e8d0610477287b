/*
 * Declares an empty class with no fields, methods or state.
 */
package com.aspose.slides.internal.contentstream;

public class ContentTransform {
}
