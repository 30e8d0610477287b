package com.aspose.slides.internal.commands;

public class ArcCommand extends Command {
}
