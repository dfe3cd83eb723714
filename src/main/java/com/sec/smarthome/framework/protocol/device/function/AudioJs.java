/*
 * Maps audio state: mic power and mute flags, mic and speaker volumes with their maximums, and the
 * current and supported sound modes.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

import java.util.ArrayList;

@JsonRootName("Audio")
public class AudioJs extends ResourceJs {

    @JsonUnwrapped
    public OnType micPower;

    /**
     * Shorts default to 0 and are always written, so an absent volume looks the same as zero.
     */
    @JsonUnwrapped
    public short micVolume;

    @JsonUnwrapped
    public short maxMicVolume;

    @JsonUnwrapped
    public short speakerVolume;

    @JsonUnwrapped
    public short maxSpeakerVolume;

    @JsonUnwrapped
    public OnType mute;

    @JsonUnwrapped
    public String soundMode;

    @JsonUnwrapped
    public ArrayList<String> supportedSoundMode;
}
