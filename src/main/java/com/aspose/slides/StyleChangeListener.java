/*
 * Callback delegate run when theme schemes report a change.
 */
package com.aspose.slides;

abstract class StyleChangeListener extends com.aspose.slides.ms.System.Delegate
{
	public abstract void onChanged();
}
