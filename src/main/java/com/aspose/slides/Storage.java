package com.aspose.slides;

import java.util.HashMap;

/**
 * The values shared by all templates of one web document (such as "slideMargin" or
 * "animateTransitions"), by name; the templates read them through their context's getGlobal.
 */
class Storage extends HashMap<String, Object>
{
}
