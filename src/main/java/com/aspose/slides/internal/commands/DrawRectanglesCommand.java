package com.aspose.slides.internal.commands;

public class DrawRectanglesCommand extends Command {
}
