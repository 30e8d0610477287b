/*
 * Declares an empty public class with no fields or methods.
 */
package com.aspose.slides.internal.hatch;

public class HatchRenderer {
}
