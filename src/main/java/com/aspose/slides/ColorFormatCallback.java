package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * Callback that a color format registers with the shared list of color operation changes, so a
 * change to the operations reaches the format's own listeners.
 */
abstract class ColorFormatCallback extends Delegate {

    public abstract void handle();
}
