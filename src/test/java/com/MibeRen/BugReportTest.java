/*
 * Robolectric tests of the crash path. Setup makes a thread die with an exception while main is
 * open, then builds BugReportActivity from the intent that screen started. The tests check the
 * shown trace and both buttons.
 */
package com.MibeRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BugReportTest {
	private BugReportActivity report;

	@Before
	public void crashInAScreen() throws Exception {
		main screen = Robolectric.buildActivity(main.class).setup().get();
		Thread thread = new Thread(new Runnable() {
			public void run() {
				throw new IllegalStateException("ghost in the thread");
			}
		});
		thread.start();
		// join waits for the thread, and with it the uncaught-exception handler, to finish before
		// the checks run.
		thread.join();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		Intent intent = shadowOf(screen).getNextStartedActivity();
		report = Robolectric.buildActivity(BugReportActivity.class, intent).setup().get();
	}

	@Test
	public void reportShowsTheTrace() {
		String text = ((TextView) report.findViewById(R.id.report_text)).getText().toString();
		assertTrue(text.contains("java.lang.IllegalStateException: ghost in the thread"));
		// The throwing Runnable is an anonymous class nested in this test, so its stack frame
		// names BugReportTest.
		assertTrue(text.contains("at com.MibeRen.BugReportTest"));
	}

	@Test
	public void sendMailsTraceAndPhoneInfo() {
		report.findViewById(R.id.send_report).performClick();
		// The most recent start comes first: home, then the mail.
		assertEquals(main.class.getName(),
				shadowOf(report).getNextStartedActivity().getComponent().getClassName());
		Intent mail = shadowOf(report).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body.contains("ghost in the thread"));
		// Beside the trace, the mail body must also carry a device-info label.
		assertTrue(body.contains("手机类型:"));
	}

	@Test
	public void cancelGoesHome() {
		report.findViewById(R.id.cancel_report).performClick();
		// Cancel both finishes the report and starts main.
		assertTrue(report.isFinishing());
		assertEquals(main.class.getName(),
				shadowOf(report).getNextStartedActivity().getComponent().getClassName());
	}
}
