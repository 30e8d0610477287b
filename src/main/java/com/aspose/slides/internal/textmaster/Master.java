package com.aspose.slides.internal.textmaster;

/**
 * The container of type 1016 that holds one main master: its head atom, drawing, colour scheme and tags.
 */
public class Master extends ContainerRecord {
    public Master() {
        getHeader().setType(1016);
    }
}
