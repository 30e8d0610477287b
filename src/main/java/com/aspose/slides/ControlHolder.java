/*
 * Gives the entry's control lazily: the first getControl call loads the cached object, and later
 * calls reuse it.
 */
package com.aspose.slides;

/** 
 <summary> ControlHolder</summary>
*/
class ControlHolder extends SerializationOptions
{
	ControlHolder(ChildEntry entry)
	{
		super(entry);
	}

	final Control getControl()
	{
		if (cachedObject == null)
		{
			loadObject();
		}

		return (Control)(cachedObject != null ? cachedObject : null);
	}
}
