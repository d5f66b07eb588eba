/*
 * Shows the list that htmlAsyncTask passed under the serializable extra list, through listAdapter.
 * A tap opens MusicPlayer with the whole list, the tapped item and its position. getFileList
 * repeats the task's scraping steps without retries and replaces the list field.
 */
package com.MibeRen;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Adapter.listAdapter;
import com.Bean.LoseWeight;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ListenListActivity extends BugActivity {

	private ListView listview = null;
	private List<LoseWeight> list = null;
	private listAdapter adapter = null;
	private LoseWeight loseweight = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listen_list);
		// Requires extras to be present, since getExtras() is dereferenced directly.
		list = (List<LoseWeight>) getIntent().getExtras().getSerializable(
				"list");
		listview = (ListView) findViewById(R.id.Listen_list);
		listview.setOnItemClickListener(new itemOnclick());
		adapter = new listAdapter(list, this);
		listview.setAdapter(adapter);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	class itemOnclick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			loseweight = list.get(position);
			Intent i = new Intent();
			i.setClass(ListenListActivity.this, MusicPlayer.class);
			Bundle bd = new Bundle();
			bd.putSerializable("list", (Serializable) list);
			i.putExtras(bd);
			i.putExtra("loseweight", loseweight);
			// Under the same key, ListMain_Activity sends the list size, but here it carries the
			// tapped position.
			i.putExtra("loseInfoSize", String.valueOf(position));
			ListenListActivity.this.startActivity(i);
		}

	}

	// 得到地址集合
	private List<LoseWeight> getFileList(String url) {
		Document doc = null;
		Elements linka = new Elements();
		Elements linkb = null;
		// The list field is replaced, so the adapter built in onCreate keeps the old list.
		list = new ArrayList<LoseWeight>();

		try {
			doc = Jsoup.connect(url + "&page=1").get();
			linkb = doc.getElementsByClass("bg");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 提取出带onclick的a标签
		for (Element ea : linkb) {
			// linka gathers the links of every bg element.
			linka.addAll(ea.select("a[onclick]").removeAttr("style"));
		}
		// 获取a标签内播放的地址
		for (Element eb : linka) {
			linkb = eb.select("a[onclick]").removeAttr("href");
			String markup = linkb.select("a[onclick]").toString();
			int t = markup.indexOf("sting");
			if (t >= 0) {
				// An index of 0 or -1 (absent) passes this marker test.
				int s = linkb.select("a[onclick]").toString().indexOf("\ufffd\ufffd\ufffd\ufffd");
				if (s <= 0) {
					String lin = linkb.select("a[onclick]").toString();
					loseweight = new LoseWeight();
					int start = lin.indexOf("(");
					int end = lin.indexOf(")");
					// With ( at index 4 and ) at index 9, substring(5, 9) yields characters 5 to
					// 8.
					String file = lin.substring(start + 1, end);
					loseweight.setFile(file);
					loseweight.setName(linkb.text());
					list.add(loseweight);
				}
			}

		}
		return list;
	}

}
