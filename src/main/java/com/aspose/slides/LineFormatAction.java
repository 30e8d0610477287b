/*
 * Base type whose subclasses apply one action to a given LineFormat.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

abstract class LineFormatAction extends Delegate {

	public abstract void applyTo(LineFormat lineFormat);
}
