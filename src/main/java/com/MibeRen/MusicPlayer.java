/*
 * Plays an episode from a URL built from the two ids in its file, then moves forward through the
 * passed list each time one finishes. onCreate reads the extras and installs the listeners before
 * play is first called. play resets the player and prepares it asynchronously, onPrepared starts
 * the sound, and onCompletion advances position. The button picks pause or start by asking
 * isPlaying.
 */
package com.MibeRen;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Bean.LoseWeight;

import java.io.IOException;
import java.util.List;

/**
 * Plays the episode "loseweight"; when it ends, the entry of "list" after position
 * "loseInfoSize" plays, if there is one. The button pauses and resumes.
 */
public class MusicPlayer extends BugActivity implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener {

	private MediaPlayer player = null;
	private List<LoseWeight> list = null;
	/**
	 * Index in list of the episode now playing; it starts at the loseInfoSize extra, which arrives
	 * as a string.
	 */
	private int position;
	private TextView name = null;
	private Button pause = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_player);
		name = (TextView) findViewById(R.id.music_name);
		pause = (Button) findViewById(R.id.music_pause);
		list = (List<LoseWeight>) getIntent().getSerializableExtra("list");
		position = Integer.parseInt(getIntent().getStringExtra("loseInfoSize"));
		player = new MediaPlayer();
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		pause.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (player.isPlaying()) {
					player.pause();
					pause.setText("播放");
				} else {
					player.start();
					pause.setText("暂停");
				}
			}
		});
		play((LoseWeight) getIntent().getSerializableExtra("loseweight"));
	}

	// The file is "productId,subProductId", as htmlAsyncTask cuts it from the onclick.
	private void play(LoseWeight lose) {
		name.setText(lose.getName());
		String[] ids = lose.getFile().split(",");
		// reset puts the player back in the idle state that setDataSource requires; after a
		// completion it is not idle.
		player.reset();
		try {
			player.setDataSource(Constant.mp3URL + "=" + ids[0] + Constant.mp3URL2 + ids[1]);
			player.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
		pause.setText("暂停");
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// With two entries and position 0, the first completion plays entry 1; the next finds 2
		// not below 2, and playback stays stopped.
		if (position + 1 < list.size()) {
			position++;
			play(list.get(position));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After release the player cannot be used again.
		player.release();
	}
}
