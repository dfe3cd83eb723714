/*
 * A single-method callback type whose implementers supply onRenameDVM, taking no arguments.
 */
package com.samsung.smarthome.dvm.views;

public interface IDVMRenameInterface {

	public void onRenameDVM();
}
