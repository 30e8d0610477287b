/*
 * Adapts XsdBuilder.initAttributeGroupRef to the InitHandler callback: invoke forwards the builder
 * and local name unchanged, and getDelegateId returns a fixed identifier string.
 */
package com.aspose.slides.internal.converters;

final class InitAttributeGroupRefHandler extends XsdBuilder.InitHandler
{
	@Override
	public void invoke(XsdBuilder builder, String localName)
	{
		XsdBuilder.initAttributeGroupRef(builder, localName);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitAttributeGroupRef(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
