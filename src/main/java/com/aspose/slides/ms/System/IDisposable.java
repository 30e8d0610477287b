package com.aspose.slides.ms.System;

/** An object that holds resources to be released by calling {@link #dispose()}. */
public interface IDisposable {
    void dispose();
}
