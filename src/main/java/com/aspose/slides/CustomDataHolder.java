/*
 * Managed object carrying one CustomData reference, null until setCustomData assigns it.
 */
package com.aspose.slides;

class CustomDataHolder extends ManagedObject
{
    CustomData getCustomData()
    {
        return this.customData;
    }

    void setCustomData(CustomData value)
    {
        this.customData = value;
    }

    private CustomData customData;
}
