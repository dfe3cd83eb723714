/*
 * Declares no fields of its own; all content comes from ResourceJs under the root name
 * "PatternsLink".
 */
package com.sec.smarthome.framework.protocol.pattern;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName(value = "PatternsLink")
public class PatternsLinkJs extends ResourceJs
{
}
