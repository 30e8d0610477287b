package com.aspose.slides;

/**
 * Called when a presentation needs an external resource, such as a linked workbook. The callback
 * returns a ResourceLoadingAction value: 0 loads the resource the default way, 1 skips it, and 2
 * uses the data the callback has put into the arguments.
 */
public interface IResourceLoadingCallback
{
    int resourceLoading(ResourceLoadingArgs args);
}
