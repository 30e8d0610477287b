package com.aspose.slides.internal.converters;

/**
 * Adapts the static XsdBuilder.initRedefine to the InitHandler form, so invoke passes the builder
 * and string value straight through to it.
 */
final class InitRedefineDelegate extends com.aspose.slides.internal.converters.XsdBuilder.InitHandler {
    @Override
    public void invoke(com.aspose.slides.internal.converters.XsdBuilder builder, String value) {
        com.aspose.slides.internal.converters.XsdBuilder.initRedefine(builder, value);
    }

    /**
     * Returns fixed text naming the target method and its parameter types.
     */
    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitRedefine(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
