/*
 * Holds named values for serialization: each name is written once with its type and read back as
 * stored or converted. Items live in a hashtable for lookup and in a list that keeps insertion
 * order for enumeration, and each gets its own copy of the StoreItem. A read goes through the
 * ValueConverter when the stored value is non-null and not an instance of the requested type.
 */
package com.aspose.slides.internal.serialization;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.SerializationException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Type;

final public class ObjectStore
{
	/**
	 * Maps each name to its StoreItem; a name already present makes setValue throw.
	 */
	private Hashtable items = new Hashtable();

	private ValueConverter converter;

	/**
	 * Items in insertion order, walked by getEnumerator.
	 */
	private ArrayList order = new ArrayList();

	public int getInt(String name)
	{
		Object rval = getValue(name, TypeChecker.typeOf(int.class));
		// convertToInt runs on every read, even when the stored value is already an int.
		return converter.convertToInt(rval);
	}

	public StoreEnumerator getEnumerator()
	{
		return new StoreEnumerator(order);
	}

	public Object getValue(String name, Type type)
	{
		if (name == null)
			throw new ArgumentNullException("name is null.");

		if (type == null)
			throw new ArgumentNullException("type");

		if (!items.containsKey(name))
			throw new SerializationException(StringUtil.concat("No element named ", name, " could be found."));

		StoreItem item = ((StoreItem)items.get_Item(name)).duplicate();
		// A null value is returned as null, without conversion.
		if (item.getValue() != null && !type.isInstance(item.getValue()))
			return this.converter.convertTo(item.getValue(), type);
		else
			return item.getValue();
	}

	public void setFloat(String name, float val)
	{
		this.setValue(name, val, TypeChecker.typeOf(float.class));
	}

	public void setInt(String name, int val)
	{
		this.setValue(name, val, TypeChecker.typeOf(int.class));
	}

	public void setObject(String name, Object val)
	{
		// A null value has no runtime type, so it is recorded as Object.
		if (val == null)
			this.setValue(name, val, TypeChecker.typeOf(Object.class));
		else
			this.setValue(name, val, ObjectComparer.getType(val));
	}

	public void setValue(String name, Object val, Type type)
	{
		if (name == null)
			throw new ArgumentNullException("name is null");

		if (type == null)
			throw new ArgumentNullException("type is null");

		// A repeated name is rejected, never overwritten.
		if (items.containsKey(name))
			throw new SerializationException("Value has been serialized already.");

		StoreItem item = new StoreItem(name, type, val);
		// Lookup and order hold separate StoreItem copies that share the same value object.
		this.items.addItem(name, item.duplicate());
		this.order.addItem(item.duplicate());
	}

	public float getFloat(String name)
	{
		Object val = this.getValue(name, TypeChecker.typeOf(float.class));
		return this.converter.convertToFloat(val);
	}
}
