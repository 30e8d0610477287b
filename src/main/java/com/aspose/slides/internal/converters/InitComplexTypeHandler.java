/*
 * Adapts XsdBuilder.initComplexType to the InitHandler callback: invoke forwards builder and local
 * name unchanged, and getDelegateId returns a fixed identifier string.
 */
package com.aspose.slides.internal.converters;

final class InitComplexTypeHandler extends XsdBuilder.InitHandler
{
	@Override
	public void invoke(XsdBuilder builder, String localName)
	{
		XsdBuilder.initComplexType(builder, localName);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitComplexType(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
