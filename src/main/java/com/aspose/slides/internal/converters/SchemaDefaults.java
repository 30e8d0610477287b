/*
 * ElementBase subtype constructed with argument 32 whose getLength always reports a constant 23.
 */
package com.aspose.slides.internal.converters;

public class SchemaDefaults extends ElementBase
{

	public SchemaDefaults()
	{
		super(32);
	}

	@Override
	public int getLength()
	{
		return 23;
	}
}
