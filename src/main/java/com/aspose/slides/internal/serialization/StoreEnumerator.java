package com.aspose.slides.internal.serialization;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.exceptions.NotSupportedException;

/**
 * Walks a store's items in insertion order, giving each item or just its name. A call to nextItem,
 * nextName or next advances one position, and removal is not supported.
 */
final public class StoreEnumerator implements IEnumerator
{
	private IEnumerator enumerator;

	StoreEnumerator(ArrayList list)
	{
		this.enumerator = list.iterator();
	}

	public StoreItem nextItem()
	{
		return (StoreItem)this.enumerator.next();
	}

	public boolean hasNext()
	{
		return this.enumerator.hasNext();
	}

	/**
	 * Advances exactly like nextItem and keeps only the name.
	 */
	public String nextName()
	{
		return nextItem().getName();
	}
	
	public Object next()
	{
		return nextItem();
	}
	
	public void remove()
	{
		throw new NotSupportedException();
	}

	public void reset()
	{
		this.enumerator.reset();
	}
}
