/*
 * Holds at most one observer and passes each published subject to it. Publishing with no observer
 * does nothing, while a second subscribe, or unsubscribing a different observer, throws
 * ArgumentException.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;

class SingleObservable implements IObservable {
public void publish(Object subject) {
if (observer != null) 
observer.notify(subject);

}

private IObserver observer;
@Override
public void subscribe(IObserver observer) {
if (this.observer == null) 
this.observer = observer;
else 
throw new ArgumentException("This implementation of IObservable supports only one IObserver");

}

@Override
public void unsubscribe(IObserver observer) {
if (observer == this.observer) 
this.observer = null;
else 
throw new ArgumentException("This observer was not subscribed");

}
}
