/*
 * Holds an optional byte value for a bullet format and marks the owning PVIObject's tracker dirty
 * whenever setByteValue receives a value different from the stored one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.helpers.ValueHelper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Nullable;

class BulletByteProperty extends ManagedObject
{
	private Nullable<Byte> byteValue = new Nullable<Byte>();

	private IBulletFormat bulletFormat;

	public BulletByteProperty(IBulletFormat bulletFormat)
	{
		this.bulletFormat = bulletFormat;
	}

	/**
	 * Only bullet formats that are PVIObject instances have a tracker to mark, so other
	 * IBulletFormat implementations get no notification.
	 */
	private void notifyChanged()
	{
		if (TypeChecker.isInstanceOf(this.bulletFormat, PVIObject.class))
		{
			((PVIObject)this.bulletFormat).getTracker().markDirty();
		}
	}

	public final Nullable<Byte> getByteValue()
	{
		return this.byteValue;
	}

	public final void setByteValue(Nullable<Byte> value)
	{
		// An equal value skips both the copy and the dirty mark, so setting the same value again
		// leaves the tracker untouched.
		if (!ValueHelper.areEqual(this.byteValue.copy(), value.copy()))
		{
			value.copyTo(byteValue);
			this.notifyChanged();
		}
	}
}
