package com.aspose.slides;

class BackgroundHolder extends SerializationOptions
{
	BackgroundHolder(ChildEntry entry)
	{
		super(entry);
	}

	final Background getBackground2()
	{
		if (cachedObject == null)
			cachedObject = getEntry().getBaseSlide().getBackground();
		return (Background)cachedObject;
	}

	/**
	 * The same background as getBackground2, under the name the background reader uses.
	 */
	final Background getTargetBackground()
	{
		return getBackground2();
	}
}
