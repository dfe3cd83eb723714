/*
 * Maps motion, sound and barrier detection. For each, it records whether detection is in use and
 * whether something was detected, plus motion and sound sensitivity with their maximums.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName("Detection")
public class DetectionJs extends ResourceJs {

    @JsonUnwrapped
    public Boolean motionDetectionInUse;

    @JsonUnwrapped
    public Boolean soundDetectionInUse;

    @JsonUnwrapped
    public Boolean barrierDetectionInUse;

    @JsonUnwrapped
    public Boolean motionDetected;

    @JsonUnwrapped
    public Boolean soundDetected;

    @JsonUnwrapped
    public Boolean barrierDetected;

    /**
     * Sensitivities are primitive shorts, so absent values read as 0 and are always written.
     */
    @JsonUnwrapped
    public short motionSensitivity;

    @JsonUnwrapped
    public short soundSensitivity;

    @JsonUnwrapped
    public short maxMotionSensitivity;

    @JsonUnwrapped
    public short maxSoundSensitivity;
}
