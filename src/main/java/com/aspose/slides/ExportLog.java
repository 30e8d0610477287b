package com.aspose.slides;

/**
 * The warnings raised while a presentation is written (a fill kind the format cannot hold, an
 * effect not written): each goes with its type to the warning callback of the save; without a
 * callback it is dropped.
 */
class ExportLog
{
	private final IWarningCallback warningCallback;

	ExportLog(IWarningCallback warningCallback)
	{
		this.warningCallback = warningCallback;
	}

	final void warn(String description, int warningType)
	{
		if (warningCallback != null)
		{
			warningCallback.warning(description, warningType);
		}
	}
}
