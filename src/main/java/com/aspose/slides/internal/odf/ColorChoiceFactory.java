package com.aspose.slides.internal.odf;

/**
 * Makes the child for a local name and keeps it in the element that hands the delegate out; the
 * same delegate as {@link ColorChoice.ColorChoiceFactory}.
 */
public abstract class ColorChoiceFactory extends ColorChoice.ColorChoiceFactory
{
}
