/*
 * Sets the current state's text from the first operand. A name contributes its name string and an
 * array contributes the string at its index 0. Any other type leaves the text as it was.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.runtime.TypeChecker;

public class TextOperation implements OperatorHandler {

	private final StateStack context;

	public TextOperation(StateStack stateStack) {
		context = stateStack;
	}

	@Override
	public final void apply(Operator operator, List<CosObject> operands) {
		ContentState el = context.getCurrentState();

		// Operands must be non-null and hold at least one item, since the first is read without a
		// size check.
		CosObject obj = operands.get_Item(0);
		if (TypeChecker.isInstance(obj, CosName.class)) {
			el.setText(TypeChecker.cast(obj, CosName.class).getName());

		}

		if (TypeChecker.isInstance(obj,CosArray.class)) {
			el.setText(TypeChecker.cast(obj, CosArray.class).getString(0));
		}

		// Runs for every operand type, so the state is reinstalled even when the text did not
		// change.
		context.setCurrentState(el);
	}

}
