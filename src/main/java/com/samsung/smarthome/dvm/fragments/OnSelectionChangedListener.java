package com.samsung.smarthome.dvm.fragments;

/**
 * Interface for selection changed
 */
public interface OnSelectionChangedListener {
    public void onItemSelectionChange(String data, Boolean isChecked);
}
