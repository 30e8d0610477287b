package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * Listener told when the stops of a gradient stop collection have changed (a stop added,
 * inserted or removed).
 */
abstract class StopListener extends Delegate {

    public abstract void onChanged();
}
