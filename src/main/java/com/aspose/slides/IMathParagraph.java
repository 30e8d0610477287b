package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

import java.io.OutputStream;

/**
 * A math paragraph: the math blocks of one math portion, laid out as one equation or as several.
 */
public interface IMathParagraph extends IGenericEnumerable<IMathBlock> {
    int getCount();

    IMathBlock get_Item(int index);

    void set_Item(int index, IMathBlock value);

    void add(IMathBlock item);

    void insert(int index, IMathBlock item);

    boolean remove(IMathBlock item);

    void removeAt(int index);

    void clear();

    boolean contains(IMathBlock item);

    int indexOf(IMathBlock item);

    /**
     * Returns how the paragraph is justified.
     */
    int getJustification();

    void setJustification(int value);

    /**
     * Writes the paragraph to the stream as MathML.
     */
    void writeAsMathMl(OutputStream stream);
}
