package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The effective image transform operations of a picture fill: the effective data of each
 * operation, in the order they are applied.
 */
public interface IImageTransformOCollectionEffectiveData extends IGenericEnumerable<IEffectEffectiveData> {
}
