package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * Listener told when an effect (glow, shadow, reflection) has changed.
 */
abstract class ChangeListener extends Delegate {

    public abstract void onChanged();
}
