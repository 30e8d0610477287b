/*
 * Adapts XsdBuilder.initGroupRef to the InitHandler callback: invoke forwards builder and local
 * name unchanged, and getDelegateId returns a fixed identifier string.
 */
package com.aspose.slides.internal.converters;

final class InitGroupRefHandler extends XsdBuilder.InitHandler
{
	@Override
	public void invoke(XsdBuilder builder, String localName)
	{
		XsdBuilder.initGroupRef(builder, localName);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitGroupRef(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
