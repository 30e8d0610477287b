package com.aspose.slides.internal.commands;

public class LinesCommand extends Command {
}
