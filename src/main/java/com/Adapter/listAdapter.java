package com.Adapter;

import android.content.Context;

import com.Bean.LoseWeight;

import java.util.List;

/**
 * The episode list shows its rows the same way as the category grid.
 */
public class listAdapter extends gridAdapter {

	public listAdapter(List<LoseWeight> list, Context context) {
		super(list, context);
	}
}
