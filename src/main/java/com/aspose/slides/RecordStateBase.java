package com.aspose.slides;

/**
 * Base of the states that keep values copied from a binary record when a presentation is loaded,
 * so that saving can reuse them while they still hold.
 */
abstract class RecordStateBase {
    protected RecordStateBase() {
    }
}
