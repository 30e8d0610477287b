package com.aspose.slides;

/**
 * An object that counts its changes, so a cache built from it can tell when it is out of date.
 */
interface IVersionedObject
{
    /**
     * A number that grows with every change of the object.
     */
    long getVersion();
}
