/*
 * Adapts XsdBuilder.initIdentityConstraint to the InitHandler callback: invoke forwards the
 * builder and local name unchanged, and getDelegateId returns a fixed identifier string.
 */
package com.aspose.slides.internal.converters;

final class InitIdentityConstraintAltHandler extends XsdBuilder.InitHandler
{
	@Override
	public void invoke(XsdBuilder builder, String localName)
	{
		XsdBuilder.initIdentityConstraint(builder, localName);
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitIdentityConstraint(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
	}
}
