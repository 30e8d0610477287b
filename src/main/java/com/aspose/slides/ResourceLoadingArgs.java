package com.aspose.slides;

/**
 * What a resource loading callback is told about an external resource (its original address) and
 * what it may give back: another address to load from, or the resource's data itself.
 */
public class ResourceLoadingArgs
{
    private final String originalUri;
    private String uri;
    private byte[] data;

    ResourceLoadingArgs(String originalUri)
    {
        this.originalUri = originalUri;
        this.uri = originalUri;
    }

    /**
     * The address of the resource as the presentation gives it.
     */
    public final String getOriginalUri()
    {
        return originalUri;
    }

    /**
     * The address to load the resource from; the original address until the callback changes it.
     */
    public final String getUri()
    {
        return uri;
    }

    public final void setUri(String value)
    {
        uri = value;
    }

    /**
     * The resource's data, when the callback supplies it itself.
     */
    public final byte[] getData()
    {
        return data;
    }

    public final void setData(byte[] value)
    {
        data = value;
    }
}
