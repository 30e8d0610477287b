package com.aspose.slides;

/**
 * A run of math elements written one after another; a math paragraph is made of blocks.
 */
public interface IMathBlock extends IMathElement, IMathElementCollection {
}
