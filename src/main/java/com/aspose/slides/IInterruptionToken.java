package com.aspose.slides;

/**
 * Lets a long operation, such as loading or saving, find out whether it has been asked to stop.
 */
public interface IInterruptionToken
{
    /**
     * True once interruption has been requested.
     */
    boolean isInterruptionRequested();
}
