package com.aspose.slides.internal.serialization;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.Type;

/**
 * Value-style record of a name, its declared type and its value, copied field by field through
 * copyTo; duplicate, Clone, CloneTo and clone all go through it. Equality and the hash use all
 * three fields, so items with the same name but different values are unequal.
 */
public class StoreItem extends Struct
{
	public Object Clone()
	{
		return this.duplicate();
	}

	public void CloneTo(Object other)
	{
		this.copyTo((StoreItem)other);
	}

	public Object clone()
	{
		return this.duplicate();
	}

	private String name;

	private Type type;

	private Object value;

	/**
	 * Leaves every field null; duplicate fills it through copyTo.
	 */
	public StoreItem()
	{
	}

	StoreItem(String key1, Type key2, Object value)
	{
		this.name = key1;
		this.type = key2;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Shallow copy: the value object is shared, not cloned.
	 */
	public void copyTo(StoreItem other)
	{
		other.name = this.name;
		other.type = this.type;
		other.value = this.value;
	}

	private boolean equalsItem(StoreItem other)
	{
		return ObjectComparer.equals(other.name, this.name) && ObjectComparer.equals(other.type, this.type) && ObjectComparer.equals(other.value, this.value);
	}

	public boolean equals(Object obj)
	{
		assert (obj != null);
		if (ObjectComparer.referenceEquals(null, obj))
			return false;
		if (ObjectComparer.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof StoreItem))
			return false;

		return equalsItem((StoreItem)obj);
	}

	public StoreItem duplicate()
	{
		StoreItem otherItem = new StoreItem();
		copyTo(otherItem);
		return otherItem;
	}

	public int hashCode()
	{
		int result = 0;
		// Combines the three field hashes with the usual multiplier of 31, and a null field adds
		// 0.
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
		result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
		return result;
	}

	public Object getValue()
	{
		return value;
	}
}
