/*
 * Base activity: on creation it installs an uncaught-exception handler bound to this activity and
 * starts the ad manager's push messages and sprite, and on destroy it releases the ad manager for
 * this activity.
 */
package com.MibeRen;

import android.app.Activity;
import android.os.Bundle;

import com.kuguo.ad.KuguoAdsManager;
import com.kuguo.kuzai.KuzaiAdsManager;

public class BugActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default handler is process-wide, so each subclass that is created rebinds it to the
		// newest activity.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler(this));

		KuguoAdsManager.getInstance().receivePushMessage(this, true);
		KuzaiAdsManager.getInstance().showKuguoSprite(this, 0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		KuguoAdsManager.getInstance().recycle(this);
	}
}
