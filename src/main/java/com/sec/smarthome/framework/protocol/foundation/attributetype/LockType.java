package com.sec.smarthome.framework.protocol.foundation.attributetype;

/** Locked or Unlocked */
public enum LockType {
	/** Door locked */
	Lock,
	/** Door unlocked */
	Unlock
}
