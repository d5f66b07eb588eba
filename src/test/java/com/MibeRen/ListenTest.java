/*
 * Robolectric tests of the listening flow. A grid tap fetches a category's episode page over HTTP
 * and opens ListenListActivity with the scraped entries. A failed fetch closes the grid, and an
 * episode tap opens MusicPlayer with the extras it parses. The network tests point the JVM's HTTP
 * proxy at a local server or at a closed port, so no outside site is reached.
 */
package com.MibeRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.Bean.LoseWeight;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import site.ListingSite;

@RunWith(RobolectricTestRunner.class)
public class ListenTest {

	/**
	 * Builds an entry from a name and a file; MusicPlayerTest uses it too.
	 */
	static LoseWeight entry(String name, String file) {
		LoseWeight lose = new LoseWeight();
		lose.setName(name);
		lose.setFile(file);
		return lose;
	}

	@Test
	public void gridTapListsScrapedEpisodes() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		HttpServer site = ListingSite.start(0, Paths.get("stubs/site/catalogue.txt"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + site.getAddress().getPort());
		try {
			ListenGridActivity grid = Robolectric.buildActivity(ListenGridActivity.class).setup().get();
			((GridView) grid.findViewById(R.id.Listen_grid)).performItemClick(null, 1, 1);
			ShadowActivity shadow = shadowOf(grid);
			// The fetch finishes off the main thread, so the loop sleeps and runs pending
			// main-thread work up to 200 times, about ten seconds, until a start shows up.
			for (int i = 0; i < 200 && shadow.peekNextStartedActivity() == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			Intent intent = shadow.getNextStartedActivity();
			assertEquals(ListenListActivity.class.getName(), intent.getComponent().getClassName());
			List<LoseWeight> list = (List<LoseWeight>) intent.getSerializableExtra("list");
			// The two entries are the catalogue rows for the tapped category, in file order, and
			// each file is productId,subProductId.
			assertEquals(2, list.size());
			assertEquals("旧教学楼", list.get(0).getName());
			assertEquals("2001,1", list.get(0).getFile());
			assertEquals("午夜点名", list.get(1).getName());
			assertEquals("2001,2", list.get(1).getFile());
		} finally {
			// The proxy properties apply to the whole process, so they are cleared even when an
			// assertion fails.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			site.stop(0);
		}
	}

	@Test
	public void unreachableSiteGivesUpAndClosesGrid() throws Exception {
		int port;
		// Binding and then closing a socket gives a port that was just free; with nothing
		// listening, connections to it are normally refused.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = closed.getLocalPort();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		try {
			ListenGridActivity grid = Robolectric.buildActivity(ListenGridActivity.class).setup().get();
			((GridView) grid.findViewById(R.id.Listen_grid)).performItemClick(null, 1, 1);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Polls until the dialog shown after the tap is dismissed.
			for (int i = 0; i < 200 && dialog.isShowing(); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertFalse(dialog.isShowing());
			// After the failure the grid finishes itself and starts nothing.
			assertTrue(grid.isFinishing());
			assertNull(shadowOf(grid).getNextStartedActivity());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	public void episodeTapOpensPlayer() {
		ArrayList<LoseWeight> episodes = new ArrayList<LoseWeight>();
		episodes.add(entry("旧教学楼", "2001,1"));
		episodes.add(entry("午夜点名", "2001,2"));
		Bundle bundle = new Bundle();
		bundle.putSerializable("list", episodes);
		Intent intent = new Intent().putExtras(bundle);
		ListenListActivity list = Robolectric.buildActivity(ListenListActivity.class, intent).setup().get();
		((ListView) list.findViewById(R.id.Listen_list)).performItemClick(null, 1, 1);
		Intent player = shadowOf(list).getNextStartedActivity();
		assertEquals(MusicPlayer.class.getName(), player.getComponent().getClassName());
		assertEquals("午夜点名", ((LoseWeight) player.getSerializableExtra("loseweight")).getName());
		// The index travels as a string, which matches MusicPlayer's Integer.parseInt of
		// loseInfoSize.
		assertEquals("1", player.getStringExtra("loseInfoSize"));
		assertNotNull(player.getSerializableExtra("list"));
	}
}
