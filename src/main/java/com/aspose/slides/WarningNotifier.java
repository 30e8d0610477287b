package com.aspose.slides;

import com.aspose.slides.internal.images.DefaultWarning;

class WarningNotifier 
{
	private IWarningCallback warningCallback;

	public IWarningCallback getWarningCallback() 
	{
		return warningCallback;
	}
		
	/**
	 * Does nothing when no callback is set; otherwise sends a DefaultWarning.
	 */
	void notifyWarning() 
	{
		if (getWarningCallback() != null) 
			(new DefaultWarning()).sendWarning(getWarningCallback()); 
	}
}
