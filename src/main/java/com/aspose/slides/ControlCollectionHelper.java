/*
 * Moves a slide's control collection to and from its control list. applyControls serializes each
 * non-empty control into a new alternate-content entry. populateControls creates one control for
 * each entry read and discards any control that ends up with an empty class id and no frame.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlternateControl;
import com.aspose.slides.internal.odf.ControlList;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.GuidValue;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ControlCollectionHelper
{
	public static void applyControls(IControlCollection controlCollection, ControlList.AddControlsDelegate embeddings,
		ThemeContext themeContext)
	{
		// An empty collection returns before the delegate is invoked, so no control list is
		// requested.
		if (controlCollection.size() == 0)
		{
			return;
		}

		ControlList controls = embeddings.invoke();

		Iterator iterator = controlCollection.iterator();
		try
		{
			while (iterator.hasNext())
			{
				IControl control = (IControl)iterator.next();
				if (!((com.aspose.slides.Control)control).isEmpty())
				{
					ActiveXControlSerializer.buildActiveXBinary(control, controls.getControlFactory()
						.create(), themeContext);
				}
			}
		}
		finally
		{
			// The iterator is disposed even when serialization throws.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	public static void populateControls(IControlCollection controlCollection, ControlList
		controls, LayoutRenderer renderer)
	{
		if (controls == null)
		{
			return;
		}

		for (AlternateControl alternateControl : controls.getControls())
		{
			IControl control = ((ControlCollection)controlCollection).addNewControl();
			ActiveXControlSerializer.writeActiveXControl(control, alternateControl, renderer);
			if (GuidValue.isEqual(((com.aspose.slides.Control)control)
				.getClassId(), GuidValue.EMPTY
			) && control.getFrame() == null)
			{
				controlCollection.remove(control);
			}
		}
	}
}
