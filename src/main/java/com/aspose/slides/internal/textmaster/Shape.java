package com.aspose.slides.internal.textmaster;

/**
 * The container of type 1008 that holds one notes: its head atom, drawing, colour scheme and tags.
 */
public class Shape extends ContainerRecord {
    public Shape() {
        getHeader().setType(1008);
    }
}
