// Stand-in for the ad SDK's banner (the SDK is not served by any registry); not the real SDK.
// A plain coloured strip; a click on it is the ad opening.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private a_2 listener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
		setOnClickListener(v -> {
			if(listener != null) listener.c();
		});
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}
}
