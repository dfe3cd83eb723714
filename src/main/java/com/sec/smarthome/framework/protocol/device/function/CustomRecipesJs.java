/*
 * Wraps a list of CustomRecipeJs, mapping the Java field customrecipes to the JSON key
 * CustomRecipes.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("CustomRecipes")
public class CustomRecipesJs {
    @JsonProperty("CustomRecipes")
    public ArrayList<CustomRecipeJs> customrecipes;
}
