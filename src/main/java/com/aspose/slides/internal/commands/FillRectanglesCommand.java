package com.aspose.slides.internal.commands;

public class FillRectanglesCommand extends Command {
}
