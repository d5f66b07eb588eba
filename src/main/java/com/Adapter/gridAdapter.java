/*
 * Adapts a list of LoseWeight entries for a grid or list view, one list_item row per entry showing
 * its name; listAdapter uses it unchanged.
 */
package com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Bean.LoseWeight;
import com.MibeRen.R;

import java.util.List;

/**
 * Shows each entry's name in a list_item row. Positions index the given list directly.
 */
public class gridAdapter extends BaseAdapter {
	private List<LoseWeight> list = null;
	private Context context = null;

	public gridAdapter(List<LoseWeight> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same entry only while the list keeps
		// its order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and only its name text is set again below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.Name_text);
		name.setText(list.get(position).getName());
		return convertView;
	}
}
