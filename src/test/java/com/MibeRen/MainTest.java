/*
 * Checks that main's two buttons start LengPiece_Activity and ListenGridActivity.
 */
package com.MibeRen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void buttonsOpenReadingAndListening() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		activity.findViewById(R.id.read_btn).performClick();
		assertEquals(LengPiece_Activity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity removes the intent it returns, so this check sees only the start
		// made by the listen button.
		activity.findViewById(R.id.listen_btn).performClick();
		assertEquals(ListenGridActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
