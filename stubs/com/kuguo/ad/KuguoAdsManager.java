// Stand-in for the ad SDK's push-ad manager, which can't be had here: it shows nothing.
package com.kuguo.ad;

import android.content.Context;

public class KuguoAdsManager {
	private static final KuguoAdsManager INSTANCE = new KuguoAdsManager();

	public static KuguoAdsManager getInstance() {
		return INSTANCE;
	}

	public void receivePushMessage(Context context, boolean show) {
	}

	public void recycle(Context context) {
	}
}
