// Stand-in for the TopOn/AnyThink ad SDK's request for one ad network: no network is asked here,
// so the ad source is not kept.
package com.anythink.core.api;

public abstract class ATMediationRequestInfo {

	public void setAdSourceId(String adSourceId) {
	}
}
