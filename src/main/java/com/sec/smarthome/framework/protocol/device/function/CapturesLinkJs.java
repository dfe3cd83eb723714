package com.sec.smarthome.framework.protocol.device.function;

import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

/*
 Link resource pointing to the captures list of a camera.
 */
public class CapturesLinkJs extends ResourceJs {

}
