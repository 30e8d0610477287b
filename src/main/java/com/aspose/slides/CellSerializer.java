/*
 * Serializes a table cell kept as its state and attaches the written record to the parent.
 */
package com.aspose.slides;

/** 
 <summary> CellSerializer</summary>
*/
class CellSerializer extends SerializationContext
{
	CellSerializer(Cell cell, PptTableConverter converter)
	{
		super(converter);
		state = cell;
	}

	@Override
	void finish()
	{
		if (pendingState != null)
			pendingState.complete();

		writeState();
		// The registered flag keeps repeated finish calls from adding the record twice.
		if (!registered)
		{
			presentation.getParentState().getChildRecords().addItem(getRecord());
			registered = true;
		}
	}

	final Cell getCell()
	{
		return (Cell)state;
	}
}
