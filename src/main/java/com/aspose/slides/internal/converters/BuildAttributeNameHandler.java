/*
 * Adapts XsdBuilder.buildAttributeName to the BuildHandler callback: invoke forwards builder and
 * value unchanged, and getDelegateId returns a fixed identifier string.
 */
package com.aspose.slides.internal.converters;

final class BuildAttributeNameHandler extends XsdBuilder.BuildHandler
{
	@Override
	public void invoke(XsdBuilder builder, String value)
	{
		XsdBuilder.buildAttributeName(builder, value);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildAttribute_Name(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
