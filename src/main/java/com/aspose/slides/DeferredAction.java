/*
 * Abstract delegate type whose subclasses supply a parameterless action through execute().
 */
package com.aspose.slides;

abstract class DeferredAction extends com.aspose.slides.ms.System.Delegate {
    public abstract void execute();
}
