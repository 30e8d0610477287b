package com.aspose.slides;

/**
 * An animation behavior that sets a property of the target to a value, for example its visibility
 * to "visible" or "hidden".
 */
public interface ISetEffect extends IBehavior {
    Object getTo();

    void setTo(Object value);
}
