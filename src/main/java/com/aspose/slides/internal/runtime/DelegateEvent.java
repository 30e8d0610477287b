package com.aspose.slides.internal.runtime;

/** An event raised to a list of handlers; see {@link MulticastDelegate}. */
public class DelegateEvent<T> extends MulticastDelegate<T> {
}
