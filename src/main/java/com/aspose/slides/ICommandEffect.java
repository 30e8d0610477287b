package com.aspose.slides;

/**
 * An animation behavior that sends a command to a target shape (such as a media object): the
 * command type and the command text.
 */
public interface ICommandEffect {
    int getType();

    void setType(int value);

    String getCommandString();

    void setCommandString(String value);

    IShape getShapeTarget();

    void setShapeTarget(IShape value);
}
