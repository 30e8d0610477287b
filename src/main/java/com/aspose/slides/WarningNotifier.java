package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.LoadWarning;
import com.aspose.slides.internal.images.DefaultWarning;

class WarningNotifier 
{
	private IWarningCallback warningCallback;

	public IWarningCallback getWarningCallback() 
	{
		return warningCallback;
	}

	/**
	 * The callback the user gave when loading (LoadOptions), or null.
	 */
	void setWarningCallback(IWarningCallback value)
	{
		warningCallback = value;
	}
		
	/**
	 * Does nothing when no callback is set; otherwise sends a DefaultWarning.
	 */
	void notifyWarning() 
	{
		if (getWarningCallback() != null) 
			(new DefaultWarning()).sendWarning(getWarningCallback()); 
	}

	/**
	 * Sends a warning with the given text and warning type; does nothing when no callback is set.
	 */
	void notifyWarning(String description, int warningType)
	{
		if (getWarningCallback() != null)
			(new LoadWarning(description, warningType)).sendWarning(getWarningCallback());
	}
}
