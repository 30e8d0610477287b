package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * Handler run after a setting it listens to has changed (such as the sketch type of a line, so
 * that the shape draws its sketch again).
 */
abstract class ChangeHandler extends Delegate {

    public abstract void invoke();
}
