/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.samsung.appliance.dw.devinterface;

public class ShpDWStatusDataUtil {
}
