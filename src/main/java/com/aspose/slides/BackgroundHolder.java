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
	 * The slide whose background is read (the entry's slide).
	 */
	final BaseSlide getOwner()
	{
		return getEntry().getBaseSlide();
	}

	/**
	 * The same background as getBackground2, under the name the background reader uses.
	 */
	final Background getTargetBackground()
	{
		return getBackground2();
	}
}
