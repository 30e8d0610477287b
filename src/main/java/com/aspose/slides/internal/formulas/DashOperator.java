/*
 * Sets the line dash from two operands: an array of dash lengths and a phase. The lengths are
 * divided by the current state's dash scale into a float array. The raw array is kept inside a
 * DashPattern with an integer phase, and the updated state is written back to the state stack.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosValue;
import com.aspose.slides.internal.patterns.DashPattern;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class DashOperator implements OperatorHandler {

    private final StateStack graphicsState;

    public DashOperator(StateStack graphicsState) {
        this.graphicsState = graphicsState;
    }

    @Override
    public final void apply(Operator op, List<CosObject> arguments) {
        // Fewer than two operands is an error, while operands of the wrong kind make the null
        // checks below return without touching the state.
        if (arguments == null || arguments.size() < 2) {
            throw new ArgumentException("Arguments should has 2 operands!");
        }

        CosArray pattern = TypeChecker.cast(arguments.get_Item(0), CosArray.class);
        if (pattern == null) {
            return;
        }

        CosValue phaseVal = TypeChecker.cast(arguments.get_Item(1), CosValue.class);
        if (phaseVal == null) {
            return;
        }

        ContentState contentState = graphicsState.getCurrentState();

        // The scaled lengths are taken from the original array before the scan below can replace
        // it, so dashes keeps every entry even when the pattern becomes empty.
        float[] dashes = new float[pattern.size()];
        for (int i = 0; i < dashes.length; i++) {
            dashes[i] = pattern.getFloat(i) / contentState.getDashScale();
        }

        // A non-numeric entry met before the first non-zero dash empties the pattern
        Iterator iterator = pattern.iterator();
        try {
            CosObject dash;
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                dash = (CosObject) iterator.next();
                if (!TypeChecker.isInstance(dash, CosValue.class)) {
                    pattern = new CosArray();
                    break;
                }
            } while (((CosValue) dash).getValue() == 0.0F);
        } finally {
            if (TypeChecker.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        int phase = phaseVal.getIntValue();
        // A negative phase becomes 0, and that one integer goes both into the DashPattern and into
        // the state's dash phase, so the two always agree.
        if (phase < 0) {
            phase = 0;
        }

        contentState.setDashPattern(new DashPattern(pattern, phase));
        contentState.setDashPhase(phase);
        contentState.setDashArray(dashes);

        graphicsState.setCurrentState(contentState);
    }
}
