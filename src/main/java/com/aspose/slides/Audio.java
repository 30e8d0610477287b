/*
 * Wraps one audio blob read through a BlobDataSource, with a content type kept as the NamedItem
 * name and a description kept as its description. getContentType and getContentName fill both
 * lazily: if either is empty, resolveContentInfo reads the first block of the data and fills only
 * the empty fields from the detected media type, or from fixed fallbacks. getContentHash hashes
 * the full bytes once and caches the result; AudioCollection compares it when looking for
 * duplicate data. The owning presentation component is found through the parent collection on
 * first use and then cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.blobs.BlobDataSource;
import com.aspose.slides.internal.blobs.StreamUtil;
import com.aspose.slides.internal.hashing.HashUtil;
import com.aspose.slides.internal.images.MediaTypeInfo;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.StringUtil;

import java.io.InputStream;

/**
Represents audio data stored in a presentation.

*/
public class Audio implements IAudio, IParentComponent {
    private long contentHash;
    private IPresentationComponent presentationComponent;

    final MediaDescriptor getDescriptor() {
        return descriptor;
    }

    private final NamedItem contentInfo = new NamedItem();

    private NamedItem getContentInfo() {
        return contentInfo;
    }

    /**
     * True only when both fields are set; if only one is set, resolveContentInfo runs and fills
     * the other.
     */
    private boolean hasContentInfo() {
        return !StringUtil.isNullOrEmpty(getContentInfo().getName()) &&
                !StringUtil.isNullOrEmpty(getContentInfo().getDescription());
    }

    // Detects the content type and description from the header of the data.
    private void resolveContentInfo() {
        byte[] blobHeader;
        ImageStream stream = dataSource.openStream();
        try {
            // Only the first BLOCK_SIZE bytes are read, which is enough for header detection
            // without loading the whole blob.
            blobHeader = new byte[(int) StreamUtil.BLOCK_SIZE];
            stream.read(blobHeader, 0, blobHeader.length);
        } finally {
            // Disposes the stream in finally, so it is released even if the read throws.
            if (stream != null) {
                stream.dispose();
            }
        }

        MediaTypeInfo info = new MediaTypeInfo(blobHeader);

        String name, description;
        if (info.isRecognized()) {
            name = info.getContentType();
            description = info.getDescription();
        } else {
            // Fallback values used when the header matches no known media type.
            name = "audio/unknown";
            description = "audio";
        }

        // Fields already set, for example through the four-argument constructor or setContentType,
        // are kept.
        if (StringUtil.isNullOrEmpty(getContentInfo().getName()))
            getContentInfo().setName(name);
        if (StringUtil.isNullOrEmpty(getContentInfo().getDescription()))
            getContentInfo().setDescription(description);
    }

    private final MediaDescriptor descriptor = new MediaDescriptor();

    private final AudioCollection collection;

    private final BlobDataSource dataSource;

    ImageStream openStream() {
        return dataSource.openStream();
    }

    final void setContentTypeInternal(String contentType) {
        // Writes the description field, which is what getContentName returns, and not the name
        // that getContentType returns.
        getContentInfo().setDescription(contentType);
    }

    final long getContentHash() {
        // A hash whose low 32 bits are zero is treated as not yet computed, so such a hash is
        // recomputed on every call.
        if ((contentHash & 0xFFFFFFFFL) == 0) {
            contentHash = HashUtil.compute(getBytes());
        }
        return contentHash;
    }

    Audio(BlobDataSource dataSource, AudioCollection parent)

    {
        collection = parent;
        this.dataSource = dataSource;


    }


    Audio(BlobDataSource dataSource, String contentType, String contentDescription, AudioCollection parent)

    {
        collection = parent;
        this.dataSource = dataSource;

        getContentInfo().setName(contentType);
        getContentInfo().setDescription(contentDescription);
    }


    /**
     Gets audio data.

     */
    @Override
    public final byte[] getBinaryData() {

        // Copies the whole stream into a new buffer on each call, so callers get their own array.
        MemoryStream ms = new MemoryStream();

        ImageStream s = dataSource.openStream();
        try {
            StreamUtil.copy(s, ms, StreamUtil.BLOCK_SIZE);
        } finally {
            if (s != null)
                s.dispose();
        }

        return ms.toArray();
    }


    /**

     Gets audio content type, for example "audio/mp3".

     */
    @Override
    public final String getContentType() {
        if (!hasContentInfo())
            resolveContentInfo();

        return getContentInfo().getName();
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return collection;
    }


    /**
     Gets a stream that contains audio data.

     */
    @Override
    public final InputStream getStream() {
        // Each call opens a new stream on the data source.
        return ImageStream.toJava(openStream());
    }

    final IPresentationComponent getPresentationComponent() {
        // Resolved once through the parent collection; later calls reuse the cached component.
        if (presentationComponent == null) {
            IPresentationComponent[] componentHolder = new IPresentationComponent[1];
            ComponentResolver.resolve(IPresentationComponent.class, collection, componentHolder);
            presentationComponent = componentHolder[0];
        }
        return presentationComponent;
    }

    final byte[] getBytes() {
        return dataSource.getBytes();
    }

    final IPresentation getPresentation2() {
        return getPresentationComponent().getPresentation();
    }

    public final void setContentType(String value) {
        getContentInfo().setName(value);
    }

    final String getContentName() {
        // Runs the same lazy detection as getContentType, then returns the description field.
        if (!hasContentInfo())
            resolveContentInfo();

        return getContentInfo().getDescription();
    }

}
