/*
 * Shows one story from a list passed in the intent, reading its whole text from a classpath
 * resource into the body view.
 */
package com.MibeRen;

import android.os.Bundle;
import android.widget.TextView;

import com.Bean.LoseWeight;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Shows the story at "position" of "list": its name, and the text of its file, a UTF-8
 * classpath resource.
 */
public class ReadTxt extends BugActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.readtxt);
		List<LoseWeight> list = (List<LoseWeight>) getIntent().getSerializableExtra("list");
		// The index comes as a string extra and is parsed here; it must fall inside the list.
		LoseWeight lose = list.get(Integer.parseInt(getIntent().getStringExtra("position")));
		((TextView) findViewById(R.id.txt_name)).setText(lose.getName());
		((TextView) findViewById(R.id.txt_body)).setText(readTxt(lose.getFile()));
	}

	private String readTxt(String file) {
		StringBuilder text = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				this.getClassLoader().getResourceAsStream(file), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine drops line ends, so a newline is added back after each line; text that
				// is not empty always ends with one.
				text.append(line).append('\n');
			}
		} catch (IOException e) {
			// On an IOException the trace is printed and whatever was read so far is returned.
			e.printStackTrace();
		}
		return text.toString();
	}
}
