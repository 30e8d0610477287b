package com.aspose.slides;

/**
 * One effect applied to a picture's image, such as a color change or a blur. The kind of effect
 * is told by the class that implements it.
 */
public interface IImageTransformOperation {
}
