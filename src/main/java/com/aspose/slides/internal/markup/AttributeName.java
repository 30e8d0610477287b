/*
 * An empty class: it declares no fields, methods or constructors.
 */
package com.aspose.slides.internal.markup;

public class AttributeName {
}
