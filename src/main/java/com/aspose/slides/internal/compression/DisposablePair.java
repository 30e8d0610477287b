/*
 * Holds a bitmap and a working bitmap that may be the same object, disposing the working one only
 * when it is not the first.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectComparer;

public class DisposablePair implements IDisposable {
    private final Bitmap2 first;
    private Bitmap2 second;

    public DisposablePair(Bitmap2 a, Bitmap2 b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public final void dispose() {
        if (ObjectComparer.areSame(first, this.second) == false)
            this.second.dispose();
    }

    public final Bitmap2 getSecond() {
        return second;
    }
    /**
     * Replacing the second disposes the old one first unless it is the first bitmap, which is
     * never disposed here.
     */
    public final void setSecond(Bitmap2 value) {
        if (ObjectComparer.areSame(first, this.second) == false)
            this.second.dispose();
        this.second = value;
    }
}
