/*
 * Stream direction; JSON values must match constant names such as SendRecv exactly.
 */
package com.sec.smarthome.framework.protocol.avsource.function;

public enum MediaMode {
 SendOnly,
 RecvOnly,
 SendRecv,
}
