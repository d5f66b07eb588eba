// Stand-in for the ad SDK's sprite-ad manager, which can't be had here: it shows nothing.
package com.kuguo.kuzai;

import android.content.Context;

public class KuzaiAdsManager {
	private static final KuzaiAdsManager INSTANCE = new KuzaiAdsManager();

	public static KuzaiAdsManager getInstance() {
		return INSTANCE;
	}

	public void showKuguoSprite(Context context, int type) {
	}
}
