package com.aspose.slides;

/**
 * Called when an object that others depend on has changed.
 */
interface IChangeCallback
{
    void invoke();
}
