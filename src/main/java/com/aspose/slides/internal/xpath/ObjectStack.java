/*
 * Stack built on the generic List. push appends, while pop and peek use the last index, so both
 * need a non-empty stack. copy builds a new stack from this one's items.
 */
package com.aspose.slides.internal.xpath;

public final class ObjectStack<T> extends com.aspose.slides.Collections.Generic.List<T>
{
	public ObjectStack()
	{
	}

	private ObjectStack(com.aspose.slides.Collections.Generic.IGenericEnumerable<T> _enum)
	{
		super(_enum);
	}

	public final T pop()
	{
		int listEnd;
		listEnd = super.size() - 1;
		T value = super.get_Item(listEnd);
		super.removeAt(listEnd);
		return value;
	}

	public final void push(T value)
	{
		super.addItem(value);
	}

	public final ObjectStack<T> copy()
	{
		return new ObjectStack<T>(this);
	}

	public final T peek()
	{
		return super.get_Item(super.size() - 1);
	}

}
