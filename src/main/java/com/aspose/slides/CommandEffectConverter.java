/*
 * Copies a command effect between its object and a parsed command node. Reading sets the command
 * string, type, duration, repeat count and target shape, which is looked up by id through the read
 * context. Writing creates a value named cmd, returns its behavior through the one-element array,
 * and sets only the command type and string.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CommandNode;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.NamedValue;

class CommandEffectConverter
{
	public static void readCommandEffect(ICommandEffect commandEffect, CommandNode commandNode, PptxReadContext commandShapeContext)
	{
		CommandEffectOptions effectOptions = ((CommandEffect)commandEffect).getOptions();

		commandEffect.setCommandString(commandNode.getCmd());
		commandEffect.setType(commandNode.getCmdType());
		effectOptions.setDuration(AnimationTimeLineHelper.parseDuration(commandNode.getBehavior().getTimeNode().getDuration()));
		effectOptions.setRepeatCount(commandNode.getBehavior().getTimeNode().getRepeatCount());

		String shapeId = commandNode.getBehavior().getTargetShapeId();
		commandEffect.setShapeTarget(commandShapeContext.findShape(shapeId));
	}

	public static void writeCommandEffect(ICommandEffect commandEffect, NamedValue.CreateNamedValueDelegate createNamedValue, CommonBehavior[] node)
	{
		CommandNode commandNode = (CommandNode)createNamedValue.invoke("cmd").getValueAsParsableElement();
		node[0] = commandNode.getBehavior();
		((CommandEffect)commandEffect).getOptions();

		commandNode.setCmdType(commandEffect.getType());
		commandNode.setCmd(commandEffect.getCommandString());

	}
}
