package com.aspose.slides;

import com.aspose.slides.internal.blobs.BlobDataSource;
import com.aspose.slides.internal.data.StreamData;
import com.aspose.slides.internal.data.StreamDataFactory;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A video clip embedded in a presentation. Its content type and file extension are given when it
 * is added, or follow from each other (the type from the extension of the name it was read
 * under); a clip known by neither has the type "video/unknown" and no extension.
 */
public class Video implements IVideo, IParentComponent {
    // File extensions and the content types they stand for.
    private static final String[][] TYPES = {
        {"avi", "video/avi"},
        {"mpg", "video/mpeg"},
        {"mpeg", "video/mpeg"},
        {"wmv", "video/x-ms-wmv"},
        {"mp4", "video/mp4"},
    };

    private final VideoCollection collection;
    private final BlobDataSource source;
    private final String contentType;
    private final String fileExtension;

    Video(BlobDataSource source, String contentType, String fileExtension, VideoCollection parent) {
        this.collection = parent;
        this.source = source;
        this.fileExtension = fileExtension != null ? fileExtension : extensionOf(contentType);
        this.contentType = contentType != null ? contentType : contentTypeOf(this.fileExtension);
    }

    /**
     * The extension of a file name or path (after its last dot, lower case); null when it has
     * none.
     */
    static String extensionOfName(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < name.lastIndexOf('/')) {
            return null;
        }
        return StringUtil.toLowerCase(name.substring(dot + 1));
    }

    private static String contentTypeOf(String extension) {
        for (String[] type : TYPES) {
            if (type[0].equals(extension)) {
                return type[1];
            }
        }
        return "video/unknown";
    }

    private static String extensionOf(String contentType) {
        for (String[] type : TYPES) {
            if (type[1].equals(contentType)) {
                return type[0];
            }
        }
        return null;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return collection;
    }

    /**
     * A copy of the clip's data.
     */
    @Override
    public final byte[] getBinaryData() {
        return source.getBytes().clone();
    }

    @Override
    public final String getContentType() {
        return contentType;
    }

    /**
     * The extension the clip's file is written with; null when it is not known.
     */
    final String getFileExtension() {
        return fileExtension;
    }

    /**
     * Where the clip's data is kept.
     */
    final BlobDataSource getSource() {
        return source;
    }

    /**
     * The clip's data, for writing it to a package part.
     */
    final StreamData getStreamData() {
        return StreamDataFactory.create(source.getBytes());
    }
}
