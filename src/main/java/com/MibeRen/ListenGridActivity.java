/*
 * Parses listen.xml from its root into a list shown in a grid through gridAdapter. Tapping an item
 * starts htmlAsyncTask with the item's file as the page URL, and that task either opens
 * ListenListActivity or finishes this activity. The back key finishes the activity.
 */
package com.MibeRen;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.Adapter.gridAdapter;
import com.Adapter.htmlAsyncTask;
import com.Bean.LoseWeight;
import com.uilt.LoseWeight_Handler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public class ListenGridActivity extends BugActivity {

	private GridView mGrid = null;
	private gridAdapter adapter = null;
	private List<LoseWeight> list = null;
	private LoseWeight lose = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listen_grid);
		// The dirName root selects the top-level entries of listen.xml for LoseWeight_Handler.
		list = parse(Constant.listenURL, "root");
		mGrid = (GridView) findViewById(R.id.Listen_grid);
		// 对GridView设置监听事件监听GridView条目的点击事件
		mGrid.setOnItemClickListener(new itemOnClick());
		// 设置GridView的适配器gridAdapter
		adapter = new gridAdapter(list, this);
		mGrid.setAdapter(adapter);

	}

	/**
	 * Any parse exception is printed and yields the entries collected so far, possibly none.
	 */
	private List<LoseWeight> parse(String xmlStr, String dirName) {
		SAXParserFactory saxParserfactory = SAXParserFactory.newInstance();
		List<LoseWeight> list = new ArrayList<LoseWeight>();
		try {
			InputStream inputStream = this.getClassLoader()
					.getResourceAsStream(xmlStr);

			SAXParser saxParser = saxParserfactory.newSAXParser();
			XMLReader xmlreader = saxParser.getXMLReader();
			LoseWeight_Handler loseweightHandler = new LoseWeight_Handler(list,
					dirName);
			xmlreader.setContentHandler(loseweightHandler);
			saxParser.parse(inputStream, loseweightHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	class itemOnClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Keeps the last tapped entry, and its file becomes the URL scraped by the task.
			lose = list.get(position);
			System.out.println(lose.getFile());
			// Every tap starts a separate task, and after repeated fetch failures the task
			// finishes this activity.
			new htmlAsyncTask(ListenGridActivity.this, lose.getFile()).execute();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes and consumes the back key so the default handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
