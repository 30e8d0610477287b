package com.aspose.slides;

/**
 * The effective (resolved, read-only) values of one image or shape effect, after inheritance from
 * the shape's placeholders, masters and theme.
 */
public interface IEffectEffectiveData {
}
