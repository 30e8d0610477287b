/*
 * Holds four blob and temporary-file settings with their defaults. Each setter stores its value
 * without checks, so null paths or negative sizes are kept exactly as given.
 */
package com.aspose.slides;

public class BlobManagementOptions implements IBlobManagementOptions
{
    /**
     * The default is the long that castToLong produces from these two arguments.
     */
    private long maxBlobsBytesInMemory = com.aspose.slides.internal.types.TypeChecker.castToLong(629145600, 9);
    private int presentationLockingBehavior = 255;
    private boolean temporaryFilesAllowed = false;
    /**
     * The temporary path is read once, when the object is built.
     */
    private String tempFilesRootPath = com.aspose.slides.internal.io.TempPaths.getTempPath();

    @Override
    public final long getMaxBlobsBytesInMemory()
    {
        return maxBlobsBytesInMemory;
    }
    @Override
    public final void setMaxBlobsBytesInMemory(long value)
    {
        maxBlobsBytesInMemory = value;
    }

    @Override
    public final int getPresentationLockingBehavior()
    {
        return presentationLockingBehavior;
    }
    @Override
    public final void setPresentationLockingBehavior(int value)
    {
        presentationLockingBehavior = value;
    }

    @Override
    public final boolean isTemporaryFilesAllowed()
    {
        return temporaryFilesAllowed;
    }
    @Override
    public final void setTemporaryFilesAllowed(boolean value)
    {
        temporaryFilesAllowed = value;
    }

    @Override
    public final String getTempFilesRootPath()
    {
        return tempFilesRootPath;
    }
    @Override
    public final void setTempFilesRootPath(String value)
    {
        tempFilesRootPath = value;
    }
}
