package com.aspose.slides.internal.converters;

/**
 * Adapts the static XsdBuilder.endRedefine to the EndHandler form, so invoke passes only the
 * builder through to it.
 */
final class EndRedefineDelegate extends com.aspose.slides.internal.converters.XsdBuilder.EndHandler {
    @Override
    public void invoke(com.aspose.slides.internal.converters.XsdBuilder builder) {
        com.aspose.slides.internal.converters.XsdBuilder.endRedefine(builder);
    }

    /**
     * Returns fixed text naming the target method and its parameter type.
     */
    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.EndRedefine(com.aspose.ms.System.Xml.Schema.XsdBuilder)";
    }
}
