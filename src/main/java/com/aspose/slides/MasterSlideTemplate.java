package com.aspose.slides;

import com.aspose.slides.internal.io.TextWriter;

class MasterSlideTemplate extends TemplateWriterBase<MasterSlide> {
    public MasterSlideTemplate(TemplateContext<MasterSlide> context, TextWriter output) {
        super(context, output);
    }

    @Override
    public void onFinish() {
        // The effective background fill must be a FillFormatEffectiveData, or the cast throws
        // ClassCastException. Its solid colour becomes the .master-bg colour.
        final String s = CssColorUtil.toCss(((FillFormatEffectiveData) ((MasterSlide) this.getContext().getObject()).getBackground().getEffective().getFillFormat()).getSolidColorValue().toColor());
        writeText("\r\n\r\n.master-bg {\r\n    background-color: ");
        writeString(s);
        writeText(";\r\n}");
    }
}
