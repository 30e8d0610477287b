package com.aspose.slides.internal.model;

/** The text of a paragraph's bullet. */
public class BulletText {
    private final String text;

    public BulletText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
