/*
 * Describes one recipe stage: its number, cook mode, float temperature, time string and guide tip.
 * It is a plain class, not a ResourceJs, with root name RecipeStagesJs.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonRootName("RecipeStagesJs")
public class RecipeStagesJs{
	@JsonUnwrapped public int stageNumber;
	@JsonUnwrapped public String cookMode;
	@JsonUnwrapped public float temperature;
	@JsonUnwrapped public String time;
	@JsonUnwrapped public String guideTip;
}
