/*
 * Declares an empty public class, carrying no state or methods.
 */
package com.aspose.slides.internal.cosmodel;

public class OperatorKey {
}
