package com.aspose.slides.internal.commands;

public class PieShapeCommand extends Command {
}
