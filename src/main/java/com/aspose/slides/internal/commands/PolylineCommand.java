package com.aspose.slides.internal.commands;

public class PolylineCommand extends Command {
}
