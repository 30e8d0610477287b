package com.aspose.slides.ms.System;

/** A namespace name (a URI string; "" is no namespace). Equal names give equal namespaces. */
public final class Namespace
{
	public static final Namespace NONE = new Namespace("");

	private final String value;

	public Namespace(String value)
	{
		this.value = value == null ? "" : value;
	}

	public static Namespace get(String value)
	{
		return value == null || value.length() == 0 ? NONE : new Namespace(value);
	}

	public String getValue()
	{
		return value;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Namespace && ((Namespace)obj).value.equals(value);
	}

	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

	@Override
	public String toString()
	{
		return value;
	}
}
