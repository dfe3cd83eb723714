package com.sec.smarthome.framework.protocol.FoodManager;

import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

/**
 * include Resoure Json class
 * Json Class Hierachy
 * ===================
 * ResourceJs
 * <-ShoppingListLinkJs
 *
 */
public class ShoppingListLinkJs extends ResourceJs {
}
