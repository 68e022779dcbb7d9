// Stand-in for the ad SDK's interstitial (the SDK is not served by any registry); not the real SDK.
// A load always succeeds; showing starts the placeholder AdActivity.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
	private final Context context;
	private a_2 listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(AdRequest request) {
		// Loads instantly; the real SDK loads asynchronously.
		loaded = true;
		if(listener != null) listener.a();
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		if(!loaded) return;
		loaded = false;
		context.startActivity(new Intent(context, AdActivity.class));
	}
}
