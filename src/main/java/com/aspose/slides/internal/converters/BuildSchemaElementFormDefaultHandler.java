/*
 * Adapts XsdBuilder.buildSchemaElementFormDefault to the BuildHandler callback: invoke forwards
 * the builder and value unchanged, and getDelegateId returns a fixed identifier string.
 */
package com.aspose.slides.internal.converters;

final class BuildSchemaElementFormDefaultHandler extends XsdBuilder.BuildHandler
{
	@Override
	public void invoke(XsdBuilder builder, String value)
	{
		XsdBuilder.buildSchemaElementFormDefault(builder, value);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildSchema_ElementFormDefault(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
