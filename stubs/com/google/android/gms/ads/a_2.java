// Stand-in for the ad SDK's listener base (the SDK is not served by any registry); not the real SDK.
package com.google.android.gms.ads;

public abstract class a_2 {
	/** The ad loaded. */
	public void a() {
	}

	/** The ad failed to load. */
	public void a(int errorCode) {
	}

	/** The ad opened. */
	public void c() {
	}
}
