package com.aspose.slides;

/**
 * Receives the subjects an IObservable publishes.
 */
interface IObserver
{
    void notify(Object subject);
}
