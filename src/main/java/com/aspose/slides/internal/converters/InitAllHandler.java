/*
 * Adapts XsdBuilder.initAll to the InitHandler callback: invoke forwards builder and local name
 * unchanged, and getDelegateId returns a fixed identifier.
 */
package com.aspose.slides.internal.converters;

final class InitAllHandler extends XsdBuilder.InitHandler
{
	@Override
	public void invoke(XsdBuilder builder, String localName)
	{
		XsdBuilder.initAll(builder, localName);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitAll(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
