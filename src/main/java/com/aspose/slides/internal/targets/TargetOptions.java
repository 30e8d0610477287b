/*
 * Declares an empty options type with no fields or methods.
 */
package com.aspose.slides.internal.targets;

public class TargetOptions {
}
