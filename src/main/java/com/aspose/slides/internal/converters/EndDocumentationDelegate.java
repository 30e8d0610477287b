package com.aspose.slides.internal.converters;

/**
 * Adapts the static XsdBuilder.endDocumentation to the EndHandler form, so invoke passes only the
 * builder through to it.
 */
final class EndDocumentationDelegate extends com.aspose.slides.internal.converters.XsdBuilder.EndHandler {
    @Override
    public void invoke(com.aspose.slides.internal.converters.XsdBuilder builder) {
        com.aspose.slides.internal.converters.XsdBuilder.endDocumentation(builder);
    }

    /**
     * Returns fixed text naming the target method and its parameter type.
     */
    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.EndDocumentation(com.aspose.ms.System.Xml.Schema.XsdBuilder)";
    }
}
