package com.samsung.common.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The help-desk numbers: looked up by country code in any case; a code one table lacks gives null. */
public class ServiceCenterNumsTest {

	@Test
	public void lookups() {
		// The lower-case "ca" finds the CA entry, so the lookup ignores case.
		assertEquals(ServiceCenterNums.Washer_ServiceCenter.CA.getCenterNum(), ServiceCenterNums.getServiceCenterNum("ca"));
		assertEquals(ServiceCenterNums.RAC_ServiceCenter.CA.getCenterNum(), ServiceCenterNums.getRACServiceCenterNum("CA"));
		assertEquals(ServiceCenterNums.Washer_ServiceCenter.KR.getCenterNum(), ServiceCenterNums.getServiceCenterNum("KR"));
		// KR is in the washer table but not in the RAC table, so this lookup gives null.
		assertNull(ServiceCenterNums.getRACServiceCenterNum("KR"));
		assertNull(ServiceCenterNums.getServiceCenterNum("XX"));
	}
}
