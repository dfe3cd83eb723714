/*
 * Describes one custom recipe by identity, a name and the recipe body, both held as plain strings.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

@JsonRootName("CustomRecipe")
public class CustomRecipeJs extends IdentifiedObjectJs {

    @JsonUnwrapped
    public String name;

    @JsonUnwrapped
    public String recipe;

}
