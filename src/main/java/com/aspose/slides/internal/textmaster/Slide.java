package com.aspose.slides.internal.textmaster;

/**
 * The container of type 1006 that holds one slide: its head atom, drawing, colour scheme and tags.
 */
public class Slide extends ContainerRecord {
    public Slide() {
        getHeader().setType(1006);
    }
}
