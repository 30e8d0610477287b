package com.aspose.slides;

/**
 * Base of the small objects that keep one part of a format's state on behalf of their owner (tab
 * stops, a bullet property, custom data, a table style); the owner is told of changes by the
 * subclass itself.
 */
abstract class ManagedObject
{
    protected ManagedObject()
    {
    }
}
