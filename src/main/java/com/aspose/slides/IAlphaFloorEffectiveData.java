package com.aspose.slides;

/**
 * Effective data of an alpha floor effect: every alpha below full opacity becomes fully
 * transparent. The effect has no parameters.
 */
public interface IAlphaFloorEffectiveData extends IEffectEffectiveData {
}
