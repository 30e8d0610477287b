package com.aspose.slides.internal.model;

/** The formatting of a paragraph: alignment, tabs, margins, indent and bullet. */
public interface IParagraphProperties {
    void setAlignment(int value);

    void setDefaultTabSize(double value);

    void setFontAlignment(int value);

    void setMarginLeft(IndentValue value);

    void setMarginRight(IndentValue value);

    IndentValue getIndent();

    void setIndent(IndentValue value);

    void setBulletText(BulletText value);
}
