// Stand-in for the ad SDK's request (the SDK is not served by any registry); not the real SDK.
package com.google.android.gms.ads;

public class AdRequest {
}
