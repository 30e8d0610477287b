package com.aspose.slides;

/**
 * Base class for action
 * 
 *
 */
abstract class ActionBase extends com.aspose.slides.ms.System.Delegate {
	
	/// <summary>
	/// Run action
	/// </summary>
	public abstract void run();

	
}
