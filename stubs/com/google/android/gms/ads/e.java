// Stand-in for the ad SDK's request builder (the SDK is not served by any registry); not the real SDK.
package com.google.android.gms.ads;

public class e {
	public AdRequest a() {
		return new AdRequest();
	}
}
