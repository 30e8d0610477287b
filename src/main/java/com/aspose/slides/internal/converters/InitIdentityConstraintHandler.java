/*
 * Wraps XsdBuilder.initIdentityConstraint as an InitHandler: invoke passes the builder and local
 * name straight through, and getDelegateId returns a constant identifier string.
 */
package com.aspose.slides.internal.converters;

final class InitIdentityConstraintHandler extends XsdBuilder.InitHandler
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
