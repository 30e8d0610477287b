package com.aspose.slides.internal.delegates;

import com.aspose.slides.ms.System.Delegate;

/**
 * Gives the text parameters (font, size, style) in force at a text position; a run measurer calls
 * it for each character it measures.
 */
public abstract class CharParamDelegate extends Delegate {
    public abstract Object invoke(Object position);
}
