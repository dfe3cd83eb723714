/*
 * Declares a single callback reporting whether an indoor-item reorder succeeded.
 */
package com.samsung.smarthome.dvm.fragments;

/**
 * Interface for OnReorderSuccessForIndoors
 */
public interface ONReorderSuccessForIndoorsListener {
	public void onReorderSuccessForIndoor(boolean isSuccess);
}
