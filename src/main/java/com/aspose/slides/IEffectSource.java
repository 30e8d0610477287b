package com.aspose.slides;

/**
 * An effect that can give its effective data: the values it resolves to once inheritance is
 * applied.
 */
public interface IEffectSource {
    IEffectEffectiveData getEffective();
}
