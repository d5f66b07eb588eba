/*
 * Shows a stack trace passed in the STACKTRACE extra, prefixed by the app name and version. The
 * user can send it through a mail intent with device details appended, or cancel. Either choice
 * finishes this screen and starts main.
 */
package com.MibeRen;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

public class BugReportActivity extends Activity {

	/**
	 * Intent extra key under which the caller passes the stack trace text.
	 */
	static final String STACKTRACE = "fbreader.stacktrace";

	private String getVersionName() {
		String versionName = "";
		try {
			// Any lookup failure is swallowed, so the version is then an empty string in the
			// header and the subject.
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
		}

		return versionName;
	}

	/**
	 * Builds a block that starts with two line breaks, then puts one device property on each line,
	 * for appending after the trace.
	 */
	public String getphoneinfo(){
		String ss= "\n";
		
		ss += "\n手机类型:" + android.os.Build.MODEL;
		ss += "\n手机系统版本:" + android.os.Build.VERSION.SDK;
		ss += "\n手机TYPE:" + android.os.Build.TYPE;
		ss += "\n手机DEVICE:" + android.os.Build.DEVICE;
		ss += "\n手机CPU_ABI:" + android.os.Build.CPU_ABI;
		ss += "\n手机DISPLAY:" + android.os.Build.DISPLAY;
		return ss;
	}
	
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.bug_report_view);

		final String stackTrace = getIntent().getStringExtra(STACKTRACE);

		final TextView textView = (TextView) findViewById(R.id.report_text);
		textView.setMovementMethod(ScrollingMovementMethod.getInstance());
		textView.setClickable(false);
		textView.setLongClickable(false);
		
		final String versionName = getVersionName();

		textView.append(getString(R.string.app_name) + versionName + " 信息反馈，感谢你的反馈\n\n");
		textView.append(stackTrace);

		findViewById(R.id.send_report).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String mtype = android.os.Build.MODEL; // 手机型号
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
				// The mail body is the trace followed by the device block, and the subject adds
				// the version and the model.
				sendIntent.putExtra(Intent.EXTRA_TEXT,stackTrace + getphoneinfo() );
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + versionName
						+ " exception report"+ "来至:"+mtype);
				// The message/rfc822 type makes the send chooser offer mail apps.
				sendIntent.setType("message/rfc822");
				startActivity(sendIntent);
				// Finishes before starting main, so back from main does not return to this report.
				BugReportActivity.this.finish();
				gohome();
			}
		});

		findViewById(R.id.cancel_report).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				BugReportActivity.this.finish();
				gohome();
			}
		});
	}
	private void gohome(){
		Intent intent = new Intent(this, main.class);
		startActivity(intent);
		
	}
}
