/*
 * Entry screen: open binds each of the two buttons to starting one activity, reading for one and
 * listening for the other.
 */
package com.MibeRen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher: one button opens the story categories, the other the listening grid.
 */
public class main extends BugActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		open(R.id.read_btn, LengPiece_Activity.class);
		open(R.id.listen_btn, ListenGridActivity.class);
	}

	/**
	 * cls is final so that the anonymous listener can capture it.
	 */
	private void open(int id, final Class<?> cls) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(main.this, cls));
			}
		});
	}
}
