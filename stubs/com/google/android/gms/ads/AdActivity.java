// Stand-in for the ad SDK's full-screen ad (the SDK is not served by any registry); not the real SDK.
// A plain placeholder screen that closes on a tap or Back.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class AdActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(Color.rgb(0, 120, 200));
		view.setOnClickListener(v -> finish());
		setContentView(view);
	}
}
