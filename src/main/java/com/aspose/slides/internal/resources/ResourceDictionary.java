/*
 * An empty class: it declares no fields or methods of its own.
 */
package com.aspose.slides.internal.resources;

public class ResourceDictionary {
}
