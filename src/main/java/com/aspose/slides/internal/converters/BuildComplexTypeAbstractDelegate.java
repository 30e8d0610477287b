/*
 * Adapts the static XsdBuilder.buildComplexTypeAbstract to the BuildHandler form, so invoke passes
 * the builder and string value straight through to it.
 */
package com.aspose.slides.internal.converters;

final class BuildComplexTypeAbstractDelegate extends com.aspose.slides.internal.converters.XsdBuilder.BuildHandler {
    @Override
    public void invoke(com.aspose.slides.internal.converters.XsdBuilder builder, String value) {
        com.aspose.slides.internal.converters.XsdBuilder.buildComplexTypeAbstract(builder, value);
    }

    /**
     * Returns fixed text naming the target method and its parameter types.
     */
    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildComplexType_Abstract(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
