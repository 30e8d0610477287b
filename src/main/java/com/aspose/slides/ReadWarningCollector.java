package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.LoadWarning;
import com.aspose.slides.internal.model.IExtLstHolder;

/**
 * A reading context that the readers report their warnings to: each goes, as a load warning of
 * its level, to the warning callback of the load; without a callback it is dropped (as
 * MathReadContext.warn does).
 */
class ReadWarningCollector implements IExtLstHolder
{
    private final IWarningCallback warningCallback;

    ReadWarningCollector(IWarningCallback warningCallback)
    {
        this.warningCallback = warningCallback;
    }

    final void warn(String warning, int level)
    {
        if (this.warningCallback != null)
        {
            new LoadWarning(warning, level).sendWarning(this.warningCallback);
        }
    }
}
