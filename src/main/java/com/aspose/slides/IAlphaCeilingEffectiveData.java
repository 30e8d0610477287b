package com.aspose.slides;

/**
 * Effective data of an alpha ceiling effect: every alpha above zero becomes fully opaque. The
 * effect has no parameters.
 */
public interface IAlphaCeilingEffectiveData extends IEffectEffectiveData {
}
