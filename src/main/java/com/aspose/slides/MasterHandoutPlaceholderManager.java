package com.aspose.slides;

/**
 * The placeholder shapes of the handout master.
 */
class MasterHandoutPlaceholderManager extends BasePlaceholderManager
{
    MasterHandoutPlaceholderManager()
    {
    }
}
