/*
 * Kinds of media content; JSON must use these exact, case-sensitive names.
 */
package com.sec.smarthome.framework.protocol.avsource.function;

public enum MediaType {
 Image,
 Video,
 Audio,
 Application,
 Data,
 Control,
}
