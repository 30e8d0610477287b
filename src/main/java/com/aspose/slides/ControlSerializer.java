/*
 * Serializer that keeps the given control as its state and returns it typed through getControl.
 */
package com.aspose.slides;

/** 
 <summary> ControlSerializer </summary>
*/
class ControlSerializer extends SerializationContext
{
	ControlSerializer(Control control, GroupShapeConverter converter)
	{
		super(converter);
		state = control;
	}

	final Control getControl()
	{
		return (Control)state;
	}
}
