package com.samsung.smarthome.dvm.fragments;

/**
 * Interface for reorder status change
 */
public interface OnReorderStatusChangeListener {
	// Called when the reorder status of items changes
    public void onReorderStatusChange(boolean isReordering);
}
