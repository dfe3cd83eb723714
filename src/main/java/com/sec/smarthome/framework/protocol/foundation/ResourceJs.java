/*
 * Base for the resource types here, giving each an href, with NON_DEFAULT keeping a null href out
 * of the output.
 */
package com.sec.smarthome.framework.protocol.foundation;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSerialize(include=JsonSerialize.Inclusion.NON_DEFAULT)

public class ResourceJs {
	@JsonUnwrapped public String href;
}
