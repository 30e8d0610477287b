package com.aspose.slides.internal.commands;

public class PieCommand extends Command {
}
