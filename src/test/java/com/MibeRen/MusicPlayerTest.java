/*
 * Robolectric tests of MusicPlayer over ShadowMediaPlayer. Both episode URLs get simulated media,
 * and the player opens on the first of two episodes. The tests advance simulated time on the main
 * looper to check the URL, the pause button and the move to the next episode.
 */
package com.MibeRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;

import com.Bean.LoseWeight;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
	private static final String FIRST = "http://ting.sohu.com/flash/flash.jsp?product_id=1001&sub_product_id=1";
	private static final String SECOND = "http://ting.sohu.com/flash/flash.jsp?product_id=1001&sub_product_id=2";

	private MusicPlayer activity;
	private MediaPlayer player;

	@Before
	public void openFirstEpisode() {
		for (String url : new String[] {FIRST, SECOND}) {
			// MediaInfo(1000, 10) gives each source a duration of 1000 ms and a preparation delay
			// of 10 ms.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
					new ShadowMediaPlayer.MediaInfo(1000, 10));
		}
		ArrayList<LoseWeight> episodes = new ArrayList<LoseWeight>();
		episodes.add(ListenTest.entry("夜半敲门声", "1001,1"));
		episodes.add(ListenTest.entry("空房间", "1001,2"));
		Intent intent = new Intent().putExtra("list", episodes)
				.putExtra("loseweight", episodes.get(0)).putExtra("loseInfoSize", "0");
		activity = Robolectric.buildActivity(MusicPlayer.class, intent).setup().get();
		// The player field is private, so it is read by reflection.
		player = ReflectionHelpers.getField(activity, "player");
		// 20 ms covers the 10 ms preparation, so onPrepared has started playback before each test.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	@Test
	public void playsTheEpisodesUrl() {
		assertEquals(DataSource.toDataSource(FIRST), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
	}

	@Test
	public void buttonPausesThenResumes() {
		Button button = (Button) activity.findViewById(R.id.music_pause);
		button.performClick();
		assertFalse(player.isPlaying());
		assertEquals("播放", button.getText().toString());
		button.performClick();
		assertTrue(player.isPlaying());
		assertEquals("暂停", button.getText().toString());
	}

	@Test
	public void nextEpisodePlaysAtCompletionUntilTheLast() {
		// Worked timeline: the first episode plays from 10 ms to 1010 ms, and the second is
		// prepared by 1020 ms and playing at the 1040 ms check. It ends at 2020 ms, and with
		// position 1 of 2 nothing follows, so at 2060 ms the source is still SECOND and playback
		// has stopped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1020));
		assertEquals(DataSource.toDataSource(SECOND), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1020));
		assertEquals(DataSource.toDataSource(SECOND), shadowOf(player).getDataSource());
		assertFalse(player.isPlaying());
	}
}
