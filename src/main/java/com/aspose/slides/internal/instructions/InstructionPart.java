package com.aspose.slides.internal.instructions;

/** A piece of an instruction's content. */
public class InstructionPart {
}
