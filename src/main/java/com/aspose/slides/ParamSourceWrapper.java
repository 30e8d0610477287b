/*
 * Holds an inner line parameter source together with a color format context in package-visible
 * fields.
 */
package com.aspose.slides;

class ParamSourceWrapper implements ILineParamSource {
    ILineParamSource inner;
    ColorFormatContext settings;

    public ParamSourceWrapper(ILineParamSource inner, ColorFormatContext settings) {
        this.inner = inner;
        this.settings = settings;
    }
}
