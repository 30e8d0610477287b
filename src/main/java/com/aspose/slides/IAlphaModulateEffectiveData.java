package com.aspose.slides;

/**
 * Effective data of an alpha modulate effect: the alpha is multiplied by that of a container of
 * effects. The effect has no parameters of its own.
 */
public interface IAlphaModulateEffectiveData extends IEffectEffectiveData {
}
