package com.aspose.slides;

/**
 * How binary data (blobs) of a presentation is kept while it is loaded: in memory up to a limit,
 * or in temporary files, and whether the source is locked meanwhile.
 */
public interface IBlobManagementOptions
{
    /**
     * The most bytes of blobs kept in memory before they move to temporary files.
     */
    long getMaxBlobsBytesInMemory();

    void setMaxBlobsBytesInMemory(long value);

    /**
     * Whether the source stays locked while the presentation is loaded (a PresentationLockingBehavior
     * value).
     */
    int getPresentationLockingBehavior();

    void setPresentationLockingBehavior(int value);

    /**
     * Whether blobs may be moved to temporary files.
     */
    boolean isTemporaryFilesAllowed();

    void setTemporaryFilesAllowed(boolean value);

    /**
     * The folder that temporary files are made in.
     */
    String getTempFilesRootPath();

    void setTempFilesRootPath(String value);
}
