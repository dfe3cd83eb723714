/*
 * Describes oven settings as a ResourceJs-based resource: recipes, power and steam levels with
 * their supported values, and custom recipes given either as a CustomRecipesLink or as an inline
 * CustomRecipes list.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

import java.util.ArrayList;

@JsonRootName("Oven")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class OvenJs extends ResourceJs {
	@JsonProperty("CustomRecipesLink")
	public CustomRecipesLinkJs CustomRecipesLink;
	@JsonProperty("CustomRecipes")
	public ArrayList<CustomRecipeJs> CustomRecipes;
	@JsonUnwrapped public ArrayList<String> supportedRecipes;
	@JsonUnwrapped public String recipe;
	/**
	 * A plain String here, unlike the StateType that OperationJs uses for its state.
	 */
	@JsonUnwrapped public String state;
	@JsonProperty("supportedPowerLevels")
	public ArrayList<String> supportedPowerLevels;
	@JsonUnwrapped public String powerLevel;
	@JsonUnwrapped public OnType steamPlus;
	@JsonUnwrapped public String steamLevel;
	@JsonProperty("supportedSteamLevels")
	public ArrayList<String> supportedSteamLevels;
	@JsonUnwrapped public OnType dividerEnabled;
}
