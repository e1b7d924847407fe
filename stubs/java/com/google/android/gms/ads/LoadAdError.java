// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the error every load answers with.
package com.google.android.gms.ads;

public class LoadAdError {
}
