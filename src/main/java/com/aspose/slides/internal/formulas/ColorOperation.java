/*
 * Handles a four-operand colour operator. It switches the current state's colour-space context to
 * DeviceCMYK and stores the four numbers as its component values. It then sets the state's colour
 * to their RGB conversion while keeping the existing alpha. Any other operand count, or null
 * operands, leaves the state untouched.
 */
package com.aspose.slides.internal.formulas;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspace.ColorSpaceContext;
import com.aspose.slides.internal.colorspace.DeviceCmykColorSpace;
import com.aspose.slides.internal.contentstream.ContentState;
import com.aspose.slides.internal.contentstream.StateStack;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

public class ColorOperation implements OperatorHandler {

	private final StateStack context;

	public ColorOperation(StateStack stateStack) {
		context = stateStack;
	}

	@Override
	public void apply(Operator operator, List<CosObject> operands)
	{
		if (operands == null || operands.size() != 4)
		{
			return;
		}

		ContentState el = context.getCurrentState();
		ColorSpaceContext cs = el.getColorSpaceContext();
		cs.setColorSpace(DeviceCmykColorSpace.INSTANCE);
		float[] arr = new float[4];
		for (int i = 0; i < operands.size(); i++) {
			// Each operand must be a CosNumber; the raw values are also kept for the colour-space
			// context.
			arr[i] = ((CosNumber)operands.get_Item(i)).floatValue();
		}
		float[] rgb = DeviceCmykColorSpace.INSTANCE.convertToRgb(arr);
		// Each channel is scaled from the 0–1 range to 0–255 and rounded, e.g. 0.2 gives 51.
		int r = TypeChecker.castToInt(MathUtil.round(rgb[0] * 255),14);
		int g = TypeChecker.castToInt(MathUtil.round(rgb[1] * 255),14);
		int b = TypeChecker.castToInt(MathUtil.round(rgb[2] * 255),14);

		// Reuses the previous alpha so the colour change does not alter transparency.
		int a = el.getColor().getAlpha() & 0xFF;
		el.setColor(ArgbColor.fromArgb(a, r, g, b).clone());
		cs.setValues(arr);

		// Writes the modified context and state back as current.
		el.setColorSpaceContext(cs);
		context.setCurrentState(el);
	}
}
