package com.aspose.slides.internal.diagnostics;

/**
 * A warning raised while a presentation is read: its text and its level, handed to the caller's
 * warning callback.
 */
public final class LoadWarning
{
	private final String description;
	private final int level;

	public LoadWarning(String description, int level)
	{
		this.description = description;
		this.level = level;
	}

	public String getDescription()
	{
		return description;
	}

	public int getLevel()
	{
		return level;
	}

	/** Passes the warning to the callback. */
	public void sendWarning(com.aspose.slides.IWarningCallback callback)
	{
		callback.warning(description, level);
	}
}
