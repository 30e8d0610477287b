package com.aspose.slides;

import com.aspose.slides.internal.io.TextWriter;

class MasterSlideTemplate extends TemplateWriterBase<MasterSlide> {
    public MasterSlideTemplate(TemplateContext<MasterSlide> context, TextWriter output) {
        super(context, output);
    }

    @Override
    public void onFinish() {
        // The effective background fill must be an AccessibleFillFormatEffectiveData, or the cast
        // throws ClassCastException. Its solid colour becomes the .master-bg colour (written as
        // FillCssBuilder writes a solid fill).
        final AccessibleFillFormatEffectiveData fill = (AccessibleFillFormatEffectiveData) this.getContext().getObject().getBackground().getEffective().getFillFormat();
        // The effective data resolve their colours only when asked, for the slide they are on.
        fill.resolveStyledColors(this.getContext().getObject(), ColorKey.EMPTY);
        final String s = CssColorFormatter.toRgbaString(fill.getSolidColorValue().toArgbColor());
        writeText("\r\n\r\n.master-bg {\r\n    background-color: ");
        writeString(s);
        writeText(";\r\n}");
    }
}
