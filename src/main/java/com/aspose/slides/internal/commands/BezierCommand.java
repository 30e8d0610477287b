package com.aspose.slides.internal.commands;

public class BezierCommand extends Command {
}
