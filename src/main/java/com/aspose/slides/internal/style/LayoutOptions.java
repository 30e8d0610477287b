/*
 * An empty type with no fields or methods of its own.
 */
package com.aspose.slides.internal.style;

public class LayoutOptions {
}
