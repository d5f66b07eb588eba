/*
 * Category menu: each of four buttons opens ListMain_Activity with a fixed category name, and a
 * shared listener class picks the name by comparing the clicked view with the button fields.
 */
package com.MibeRen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class LengPiece_Activity extends BugActivity {
	private Button leng_btn_02;
	private Button leng_btn_03;
	private Button leng_btn_04;
	private Button leng_btn_05 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lengpiece_activity);
		leng_btn_02 = (Button) findViewById(R.id.leng_btn_02);
		leng_btn_03 = (Button) findViewById(R.id.leng_btn_03);
		leng_btn_04 = (Button) findViewById(R.id.leng_btn_04);
		leng_btn_05 = (Button) findViewById(R.id.leng_btn_05);

		leng_btn_02.setOnClickListener(new btnOnClick());
		leng_btn_03.setOnClickListener(new btnOnClick());
		leng_btn_04.setOnClickListener(new btnOnClick());
		leng_btn_05.setOnClickListener(new btnOnClick());
	}

	/**
	 * Only calls super, where BugActivity releases the ad manager.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * The name goes in the name extra, which ListMain_Activity uses as the directory to filter the
	 * XML and as the key that chooses player or reader.
	 */
	private void openCategory(String name){
		Intent intent = new Intent();
		intent.setClass(this, ListMain_Activity.class);
		intent.putExtra("name", name);
		startActivity(intent);
	}

	/**
	 * Each button gets its own instance, but dispatch is by view identity, so a view other than
	 * the four does nothing.
	 */
	class btnOnClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			if (v == leng_btn_02) {
				openCategory("医院鬼故事");
			} else if (v == leng_btn_03) {
				openCategory("校园鬼故事");
			} else if (v == leng_btn_04) {
				openCategory("家里鬼故事");
			} else if (v == leng_btn_05) {
				openCategory("民间鬼故事");
			}
		}

	}

}
