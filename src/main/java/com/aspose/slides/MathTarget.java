package com.aspose.slides;

/**
 * What an anchor entry points at (AnchorEntry holds one, set and read back whole). Nothing in the
 * tree builds one or reads into it beyond that, so it carries no members of its own.
 */
class MathTarget {
}
