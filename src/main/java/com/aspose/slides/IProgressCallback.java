package com.aspose.slides;

/**
 * Receives the progress of a long operation, such as saving.
 */
public interface IProgressCallback
{
    /**
     * The share of the work done so far, from 0 to 100.
     */
    void reporting(double progressValue);
}
