/*
 * Carries a diagnosis-start string on top of the ResourceJs fields.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName("Diagnosis")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT )
public class DiagnosisJs extends ResourceJs {
    /**
     * The class-level NON_DEFAULT rule leaves diagnosisStart out of the JSON while it is null.
     */
    @JsonUnwrapped
    public String diagnosisStart;
}
