// Stand-in for the TopOn/AnyThink ad SDK's request for a CSJ (Toutiao) splash ad.
package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;

public class TTATRequestInfo extends ATMediationRequestInfo {

	/**
	 * All arguments are dropped here, unlike the SDK's class, which keeps them for the CSJ
	 * request.
	 */
	public TTATRequestInfo(String appId, String slotId, boolean personalTemplate) {
	}
}
