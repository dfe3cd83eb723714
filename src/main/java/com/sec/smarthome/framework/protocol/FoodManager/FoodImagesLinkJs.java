package com.sec.smarthome.framework.protocol.FoodManager;

import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

/**
 * include Resoure Json class
 * Json Class Hierachy
 * ===================
 * ResourceJs
 * <-FoodImagesLinkJs
 *
 */
public class FoodImagesLinkJs extends ResourceJs {
}
