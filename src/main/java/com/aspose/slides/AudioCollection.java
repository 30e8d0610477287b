package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.blobs.BlobDataSource;
import com.aspose.slides.internal.blobs.StreamUtil;
import com.aspose.slides.internal.hashing.HashUtil;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.gzip.ZipArchiveEntry;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.io.InputStream;
import java.util.Iterator;

/**
 * Represents the collection of audio sources (see {@link Audio})
 * associated with a presentation.
 *
 * @see Audio
 */
public class AudioCollection implements IAudioCollection, IParentComponent {
    private Presentation presentation;

    private final List<IAudio> items;

    /**
     * When identical bytes are already stored, the existing audio is returned and the given
     * content type and description are ignored.
     */
    private Audio setOrAddAudio(byte[] data, String contentType, String contentDescription) {
        Audio[] audioHolder = new Audio[1];
        final boolean existing = findExisting(data, audioHolder);
        Audio audio = audioHolder[0];
        if (existing) return audio;

        final BlobDataSource dataSource = presentation.getBlobStore().createFromBytes(data);
        audio = new Audio(dataSource, contentType, contentDescription, this);
        items.addItem(audio);
        return audio;
    }

    /**
     * Always appends a new entry; no duplicate check is made.
     */
    final IAudio addFromSource(BlobDataSource dataSource) {
        final Audio audio = new Audio(dataSource, this);
        items.addItem(audio);
        return audio;
    }


    final IAudio addFromStorage(ZipArchiveEntry
                                        storage) {
        // The lock flag for createFromStorage comes from the load options' presentation locking
        // behavior.
        boolean pkgLock = (presentation.getLoadOptions().
                getBlobManagementOptions().
                getPresentationLockingBehavior() ==
                1);
        return addFromSource(presentation.getBlobStore().createFromStorage(storage, pkgLock));
    }

    AudioCollection(Presentation presentation) {
        this.presentation = presentation;
        items = new List<IAudio>();
    }

    // Looks for an audio with the same bytes already in the collection.
    private boolean findExisting(byte[] data, Audio[] existing) {
        // Cleared first, so the holder is null whenever false is returned.
        existing[0] = null;
        long hash = HashUtil.compute(data);
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                Audio audio = (Audio) iterator.next();
                // Only the low 32 bits of the hashes are compared, then the lengths. The
                // byte-by-byte loop below keeps a hash collision from merging different audio.
                if ((audio.getContentHash() & 0xFFFFFFFFL) == (hash & 0xFFFFFFFFL) &&
                        audio.getBytes().length == data.length) {
                    boolean differs = false;
                    byte[] stored = audio.getBytes();

                    for (int i = 0; i < data.length; i++) {
                        if ((data[i] & 0xFF) != (stored[i] & 0xFF)) {
                            differs = true;
                            break;
                        }
                    }

                    if (!differs) {
                        existing[0] = audio;
                        return true;
                    }
                }
            }
        } finally {
            // The iterator is disposed even when a match returns early from inside the loop.
            if (TypeChecker.isType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return false;
    }

    /**
     * Get audio object at specified position in collection.
     *
     * @param index Position of audio in collection.
     * @return Audio object.
     */
    @Override
    public final IAudio get_Item(int index) {
        return items.get_Item(index);
    }

    /**
     * Get number of audios in collection.
     *
     * @return Number of audios.
     */
    @Override
    public final int size() {
        return items.size();
    }

    /**
     * Creates new instance of {@link Audio} class, associated with presentation and add it to collection.
     * If data of specified audio already exist in cache return from existed collection.
     *
     * @param audio Audio object.
     * @return Audio object.
     */
    @Override
    public final IAudio addAudio(IAudio audio) {
        // The argument must be an Audio; any other IAudio fails this cast.
        Audio audioInternal = (Audio) audio;
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                // Identity check: an object already in this collection is returned unchanged.
                if (audioInternal == (Audio) iterator.next())
                    return audio;
            }
        } finally {
            if (TypeChecker.isType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Otherwise its bytes, content type and name are copied into this presentation's blob
        // store. An audio with equal bytes that is already present is returned instead.
        return setOrAddAudio(audioInternal.getBytes(), audioInternal.getContentType(), audioInternal.getContentName());
    }

    /**
     * Returns enumerator.
     *
     * @return Collection enumerator.
     */
    @Override
    public final IGenericEnumerator<IAudio> iterator() {
        return items.iterator();
    }

    @Override
    public final IGenericEnumerator<IAudio> iteratorJava() {
        return items.iteratorJava();
    }

    /**
     * Always returns false.
     */
    @Override
    public final boolean isSynchronized() {
        return false;
    }

    /**
     * Returns this collection.
     */
    @Override
    public final Object getSyncRoot() {
        return this;
    }

    /**
     * Copies the items of the collection to an array.
     *
     * @param array , the destination array.
     * @param index , array index.
     */
    @Override
    public final void copyTo(Array array, int index) {
        for (int i = 0; i < items.size(); i++) {
            array.setValue(items.get_Item(i), index + i);
        }
    }

    @Override
    public final IAudio addAudio(InputStream stream) {
        return addFromStream(ImageStream.fromJava(stream));
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return presentation;
    }


    @Override
    public final IAudio addAudio(InputStream stream, int loadingStreamBehavior) {
        return addFromStreamWithBehavior(ImageStream.fromJava(stream), loadingStreamBehavior);
    }

    @Override
    public final IAudio addAudio(byte[] data) {
        // Cloned so the collection never holds the caller's array.
        return setOrAddAudio(data.clone(), null, null);
    }

    /**
     * Adds the audio of the file the URI links to. A file that cannot be read gives an audio
     * without data, so the frame that plays it keeps its link.
     */
    final IAudio addAudio(String uri) {
        byte[] data = ImageCollection.readFile(uri);
        return setOrAddAudio(data != null ? data : new byte[0], null, null);
    }

    IAudio addFromStream(ImageStream stream) {
        // The whole stream is read into memory, so duplicate bytes are merged as with
        // addAudio(byte[]).
        final byte[] data = StreamUtil.readAllBytes(stream);
        return setOrAddAudio(data, null, null);
    }

    /**
     * Unlike addFromStream, this never checks for duplicates and always appends a new entry.
     */
    IAudio addFromStreamWithBehavior(ImageStream stream, int loadingStreamBehavior) {
        BlobDataSource dataSource;
        switch (loadingStreamBehavior) {
            case 0:
                // the stream content is read into memory
                final byte[] data = StreamUtil.readBytes(stream);
                final boolean canWriteAudios = false;
                dataSource = presentation.getBlobStore().createFromData(data, canWriteAudios, true);
                break;
            case 1:
                // the data source is built on the stream itself
                dataSource = presentation.getBlobStore().createFromStream(stream);
                break;
            default:
                // Only values 0 and 1 are accepted; anything else throws, naming the value through
                // LoadingStreamBehavior.
                throw new ArgumentOutOfRangeException("loadingStreamBehavior", EnumHelper.getName(LoadingStreamBehavior.class, loadingStreamBehavior), null);
        }
        final Audio audio = new Audio(dataSource, this);
        items.addItem(audio);
        return audio;
    }
}
