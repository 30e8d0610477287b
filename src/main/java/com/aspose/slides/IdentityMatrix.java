package com.aspose.slides;

/**
 * A Matrix2D made in the identity state (0, 0, 1, 1), which covers the whole rectangle.
 */
class IdentityMatrix extends Matrix2D {
    IdentityMatrix() {
        super();
    }
}
