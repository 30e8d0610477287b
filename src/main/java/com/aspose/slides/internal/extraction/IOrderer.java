package com.aspose.slides.internal.extraction;

/** Hands out increasing order numbers, so paths and text runs keep their drawing order. */
public interface IOrderer {
    int nextOrder();
}
