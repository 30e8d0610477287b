package com.aspose.slides;

/**
 * Base of the small objects that keep one part of an object's state on behalf of their owner (tab
 * stops, a bullet property, custom data, a table style, a comment author's ids); the owner is told
 * of changes by the subclass itself.
 */
abstract class ManagedObject
{
    protected ManagedObject()
    {
    }
}
