package com.aspose.slides.internal.commands;

public class CurveCommand extends Command {
}
