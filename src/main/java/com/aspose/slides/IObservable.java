package com.aspose.slides;

/**
 * Publishes subjects to the observers subscribed to it.
 */
interface IObservable
{
    void subscribe(IObserver observer);

    void unsubscribe(IObserver observer);
}
