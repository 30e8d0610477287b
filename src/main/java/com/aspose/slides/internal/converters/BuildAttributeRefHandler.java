/*
 * Adapts XsdBuilder.buildAttributeRef to the BuildHandler callback: invoke forwards builder and
 * value unchanged, and getDelegateId returns a fixed identifier string.
 */
package com.aspose.slides.internal.converters;

final class BuildAttributeRefHandler extends XsdBuilder.BuildHandler
{
	@Override
	public void invoke(XsdBuilder builder, String value)
	{
		XsdBuilder.buildAttributeRef(builder, value);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildAttribute_Ref(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
