package com.samsung.smarthome.dvm.views.dropdown;

/**
 * Direction in which a drop-down list opens from its button.
 */
public enum DropType {
    TOP_TO_BOTTOM, BOTTOM_TO_TOP
}
