/*
 * Keeps FontDescriptor objects in insertion order and derives two results from them: the union of
 * the rectangles each returns from getStyle, and the joined font names. Both loops dispose the
 * iterator afterwards when it implements IDisposable.
 */
package com.aspose.slides.internal.codepage;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class FontDescriptorCollection {
    private final List<FontDescriptor> fonts = new List<FontDescriptor>();

    public final void add(FontDescriptor fd) {
        fonts.addItem(fd);
    }

    /**
     * Returns a new array of the stored descriptors in insertion order; an empty collection gives
     * a zero-length array.
     */
    public final FontDescriptor[] toArray() {
        return fonts.toArray(new FontDescriptor[0]);
    }

    public final RectangleF unionBounds() {
        RectangleF result = RectangleF.EMPTY.copy();
        Iterator iterator = fonts.iterator();
        try {
            while (iterator.hasNext()) {
                RectangleF fdBounds = ((FontDescriptor) iterator.next()).getStyle().copy();
                // While the running result still equals EMPTY, the descriptor's rectangle replaces
                // it instead of being unioned, so the first non-empty rectangle is taken as is; no
                // descriptors leave EMPTY.
                if (!RectangleF.areEqual(result, RectangleF.EMPTY)) {
                    fdBounds = RectangleF.union(result.copy(), fdBounds.copy());
                }
                fdBounds.copyTo(result);
            }
        } finally {
            if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return result;
    }

    public final String joinFontNames() {
        TextBuilder sb = new TextBuilder();
        Iterator iterator = fonts.iterator();
        try {
            while (iterator.hasNext()) {
                // Names are appended with no separator, so "Arial" then "Verdana" give
                // "ArialVerdana"; no fonts give an empty string.
                sb.append(((FontDescriptor) iterator.next()).getFontName());
            }
        } finally {
            if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return sb.toString();
    }
}
