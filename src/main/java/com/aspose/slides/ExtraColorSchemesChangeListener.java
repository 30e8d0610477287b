package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

/**
 * Listener told when a collection of extra color schemes changes; a master theme registers one
 * to drop its cached version.
 */
abstract class ExtraColorSchemesChangeListener extends Delegate {

    public abstract void onChanged();
}
