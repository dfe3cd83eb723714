package com.samsung.smarthome.dvm.fragments;

import android.app.Fragment;

/**
 * Interface for replacing fragments
 */
public interface FragmentChangeListener {
	// Replaces fragment at parent activity with the specified @param fragment
    public void replaceFragment (Fragment fragment);
}
