/*
 * Robolectric tests of the reading flow. openCategory taps a category button on LengPiece_Activity
 * and builds ListMain_Activity from the intent that activity started. The tests check that
 * category's list and that a tapped story opens in ReadTxt.
 */
package com.MibeRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadTest {

	private ListMain_Activity openCategory(int button) {
		LengPiece_Activity menu = Robolectric.buildActivity(LengPiece_Activity.class).setup().get();
		menu.findViewById(button).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		return Robolectric.buildActivity(ListMain_Activity.class, intent).setup().get();
	}

	@Test
	public void categoryListsOnlyItsOwnStories() {
		ListAdapter adapter = openCategory(R.id.leng_btn_03).getListAdapter();
		assertEquals(2, adapter.getCount());
		// Each adapter item is a map whose "name" key holds the story title.
		assertEquals("晚自习", ((Map<?, ?>) adapter.getItem(0)).get("name"));
		assertEquals("第四张床", ((Map<?, ?>) adapter.getItem(1)).get("name"));
	}

	@Test
	public void tappedStoryShowsInReader() {
		ListMain_Activity list = openCategory(R.id.leng_btn_05);
		// Tapping position 1 sends the category's second story to ReadTxt.
		list.getListView().performItemClick(null, 1, 1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		ReadTxt reader = Robolectric.buildActivity(ReadTxt.class, intent).setup().get();
		assertEquals("别回头", ((TextView) reader.findViewById(R.id.txt_name)).getText().toString());
		// The body is checked only by its opening words, the start of the resource text.
		assertTrue(((TextView) reader.findViewById(R.id.txt_body)).getText().toString()
				.startsWith("走夜路的人"));
	}
}
