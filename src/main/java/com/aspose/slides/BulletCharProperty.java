/*
 * Keeps a bullet character as both a short code and a string, and marks the owning PVIObject's
 * tracker dirty when either setter changes its value. Setting the short also rebuilds the string,
 * but setting the string leaves the short unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.internal.helpers.ValueHelper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;

class BulletCharProperty extends AxisFormatBase
{
	/**
	 * Starts at -1 with an empty string, and the two fields only match after a call to
	 * setShortValue.
	 */
	private short shortValue = -1;

	private String stringValue = StringUtil.EMPTY;

	private IBulletFormat bulletFormat;

	public BulletCharProperty(IBulletFormat bulletFormat)
	{
		this.bulletFormat = bulletFormat;
	}

	private void notifyChanged()
	{
		if (TypeChecker.isInstanceOf(this.bulletFormat, PVIObject.class))
		{
			((PVIObject)this.bulletFormat).getTracker().markDirty();
		}
	}

	public final short getShortValue()
	{
		return this.shortValue;
	}

	public final String getStringValue()
	{
		return this.stringValue;
	}

	public final void setStringValue(String value)
	{
		if (!ValueHelper.areEqual(this.stringValue, value))
		{
			this.stringValue = value;
			this.notifyChanged();
		}
	}

	public final void setShortValue(short v)
	{
		if (!ValueHelper.areEqualShort(this.shortValue, v))
		{
			this.shortValue = v;
			// The string is the short cast to a single char, so 65 gives the one-character string
			// "A".
			this.stringValue = StringUtil.fromChars(new char[] {(char)this.shortValue});
			this.notifyChanged();
		}
	}
}
