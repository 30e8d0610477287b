package com.aspose.slides;

/**
 * A fixed alpha modulation of an image: each pixel's alpha is multiplied by the amount, in percent.
 */
public interface IAlphaModulateFixed {
    float getAmount();

    void setAmount(float value);

    IAlphaModulateFixedEffectiveData getEffective();
}
