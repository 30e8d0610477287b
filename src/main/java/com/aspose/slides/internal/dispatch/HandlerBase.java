package com.aspose.slides.internal.dispatch;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.comments.Factory;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.model.Operand;

/**
 * Routes operands to what handles their kind. The factory gives the dispatcher that nested
 * operands go back to.
 */
public abstract class HandlerBase {
    protected final Factory factory;

    protected HandlerBase(Factory factory) {
        if (factory == null) {
            throw new ArgumentNullException("factory");
        }
        this.factory = factory;
    }

    public final Factory getFactory() {
        return factory;
    }

    public abstract void dispatch(Operand part, RenderContext context);
}
