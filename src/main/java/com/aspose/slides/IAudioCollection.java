/*
 * Declares the presentation's audio collection: reading clips by count and index, adding clips
 * from several sources, and the enumeration and array copying it shares with the library's generic
 * collections.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.Array;

import java.io.InputStream;

/**
 * The audio clips embedded in a presentation.
 */
public interface IAudioCollection extends IGenericEnumerable<IAudio> {
    int size();

    IAudio get_Item(int index);

    /**
     * The four addAudio overloads differ only in the source of the sound: a stream, a stream with
     * a loading behavior code, raw bytes, or an existing IAudio.
     */
    IAudio addAudio(InputStream stream);

    IAudio addAudio(InputStream stream, int loadingStreamBehavior);

    IAudio addAudio(byte[] data);

    IAudio addAudio(IAudio audio);

    boolean isSynchronized();

    Object getSyncRoot();

    void copyTo(Array array, int index);

    IGenericEnumerator<IAudio> iteratorJava();
}
