package com.aspose.slides;

/**
 * An animation command: a command of a type (an event, a call or a verb) with its text, sent to a
 * target shape, and the options of its run (duration and repeat count) as the time node gives
 * them.
 */
class CommandEffect implements ICommandEffect
{
    private int type;
    private String commandString;
    private IShape shapeTarget;
    private final CommandEffectOptions options = new CommandEffectOptions();

    @Override
    public final int getType()
    {
        return type;
    }

    @Override
    public final void setType(int value)
    {
        type = value;
    }

    @Override
    public final String getCommandString()
    {
        return commandString;
    }

    @Override
    public final void setCommandString(String value)
    {
        commandString = value;
    }

    @Override
    public final IShape getShapeTarget()
    {
        return shapeTarget;
    }

    @Override
    public final void setShapeTarget(IShape value)
    {
        shapeTarget = value;
    }

    /**
     * The duration and repeat count of the command's run; created with the command, never null.
     */
    final CommandEffectOptions getOptions()
    {
        return options;
    }
}
