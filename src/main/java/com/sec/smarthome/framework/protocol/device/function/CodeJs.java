/*
 * Pairs a code string with its description, with no identity fields or inclusion rule.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonRootName("Code")
public class CodeJs {

    @JsonUnwrapped
    public String code;

    @JsonUnwrapped
    public String description;
}
