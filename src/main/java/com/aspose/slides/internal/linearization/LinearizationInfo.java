/*
 * An empty class with no fields or methods.
 */
package com.aspose.slides.internal.linearization;

public class LinearizationInfo {
}
