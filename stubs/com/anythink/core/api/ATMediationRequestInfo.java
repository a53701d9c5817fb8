// Stand-in for the TopOn/AnyThink ad SDK's request for one ad network.
package com.anythink.core.api;

public abstract class ATMediationRequestInfo {
	protected String adSourceId;

	public void setAdSourceId(String adSourceId) {
		this.adSourceId = adSourceId;
	}
}
