package com.aspose.slides.internal.commands;

public class ClosedCurveCommand extends Command {
}
