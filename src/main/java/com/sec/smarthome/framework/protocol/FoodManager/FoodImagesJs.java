/*
 * Wraps a list of FoodImageJs; with root wrapping the list appears as FoodImages inside
 * FoodImages.
 */
package com.sec.smarthome.framework.protocol.FoodManager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonRootName("FoodImages")
public class FoodImagesJs {
    @JsonProperty("FoodImages") public List<FoodImageJs> FoodImages;
}
