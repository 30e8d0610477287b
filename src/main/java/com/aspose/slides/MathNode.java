package com.aspose.slides;

/**
 * One item of the content of a math run as the file stores it; MathTextNode is the kind that holds
 * text.
 */
interface MathNode {
}
