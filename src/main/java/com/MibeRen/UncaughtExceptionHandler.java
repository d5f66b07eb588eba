/*
 * Turns an uncaught exception into a launch of BugReportActivity carrying the printed trace, then
 * kills the process.
 */
package com.MibeRen;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Opens BugReportActivity with the stack trace of an uncaught exception, then ends the process.
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	private final Context context;

	public UncaughtExceptionHandler(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		StringWriter stackTrace = new StringWriter();
		// printStackTrace writes the full trace, including its causes, into the StringWriter.
		exception.printStackTrace(new PrintWriter(stackTrace));
		Intent intent = new Intent(context, BugReportActivity.class);
		intent.putExtra(BugReportActivity.STACKTRACE, stackTrace.toString());
		// The report is requested before the kill, because nothing after killProcess runs.
		context.startActivity(intent);
		Process.killProcess(Process.myPid());
	}
}
