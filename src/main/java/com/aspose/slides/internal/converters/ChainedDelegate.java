/*
 * Passes one event to every handler in the handlers collection it inherits, in iteration order,
 * with the same sender and arguments, and keeps the EventForwarder that created it in owner.
 */
package com.aspose.slides.internal.converters;

class ChainedDelegate extends EventHandlerBase {
    final EventForwarder owner;

    ChainedDelegate(EventForwarder forwarder) {
        owner = forwarder;
    }

    @Override
    public void invoke(Object o, EventArgs args) {
        for (EventHandlerBase b : handlers) {
            b.invoke(o, args);
        }
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.slides.internal.go.fz";
    }
}
