/*
 * Lists the entries of one category: onCreate reads the name extra, parses the bundled XML through
 * LoseWeight_Handler into Info, and shows each entry's name. A tap opens MusicPlayer when the name
 * equals one fixed literal and ReadTxt otherwise, passing the whole list in either case.
 */
package com.MibeRen;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.Bean.LoseWeight;
import com.uilt.LoseWeight_Handler;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

/**
 * 小说的列表显示
 *
 */
public class ListMain_Activity extends ListActivity {

	/**
	 * Shared by onCreate and onListItemClick; list positions index straight into it, because the
	 * adapter rows are built in the same order.
	 */
	private List<LoseWeight> Info = null;
	String name = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
        
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		//读取本地的xml文件
		Info = parse(Constant.xmlURL, name);
		//初始化适配器
		SimpleAdapter adapter = buildSimpleAdapter(Info);
		//渲染适配器
		setListAdapter(adapter);

	}
	
	/**
	 * Returns whatever the handler added for dirName, and on any exception it prints the trace and
	 * returns that list, which may be empty or partial.
	 */
	private List<LoseWeight> parse(String xmlStr, String dirName) {
		SAXParserFactory saxParserfactory = SAXParserFactory.newInstance();
		List<LoseWeight> list = new ArrayList<LoseWeight>();
    	try {
    		InputStream inputStream = this.getClassLoader().getResourceAsStream(xmlStr);
    		
    		SAXParser saxParser = saxParserfactory.newSAXParser();
    		XMLReader xmlreader = saxParser.getXMLReader();
    		LoseWeight_Handler loseweightHandler = new LoseWeight_Handler(list, dirName);
    		xmlreader.setContentHandler(loseweightHandler);
    		saxParser.parse(inputStream, loseweightHandler);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return list;
    }
	/**
     * 数据的渲染
     */
	private SimpleAdapter buildSimpleAdapter(List<LoseWeight> loseWeightlist){
    	// Each row map holds a single key, name, bound to the Name_text view of list_item.
    	List<HashMap<String, String >> data = new ArrayList<HashMap<String, String>>();
    	Iterator<LoseWeight> loseWeightIterator = loseWeightlist.iterator();
    	while(loseWeightIterator.hasNext()) {
    		LoseWeight loseweight = loseWeightIterator.next();
    		HashMap<String, String> dataRow = new HashMap<String, String>();
    		dataRow.put("name", loseweight.getName());
    		
    		data.add(dataRow);
    		// The divider and scrollbar settings are applied inside the loop, so an empty list
    		// leaves the ListView's defaults in place.
    		getListView().setDividerHeight(0);
    		getListView().setDivider(null);  
    		getListView().setVerticalScrollBarEnabled (false); 
    	}
    	SimpleAdapter simpleAdapter = new SimpleAdapter(this, data, R.layout.list_item, new String[] {"name"},new int[] {R.id.Name_text});
    	
    	return simpleAdapter;
    	
	}

	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		LoseWeight lose = Info.get(position);
	// This literal comparison alone chooses the player over the text reader.
	if(name.equals("\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7")){
		
		Intent i = new Intent();
		i.setClass(this, MusicPlayer.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("list", (Serializable)Info);
		i.putExtras(bundle);
		// Here loseInfoSize carries the list size as a string.
		i.putExtra("loseInfoSize", String.valueOf(Info.size()));
		i.putExtra("loseweight", lose);
		this.startActivity(i);
		
	}else{
		Intent i = new Intent();
		i.setClass(ListMain_Activity.this, ReadTxt.class);
		Bundle bd = new Bundle();
		// The reader gets the tapped position as a string together with the whole list.
		i.putExtra("position", String.valueOf(position));
		bd.putSerializable("list", (Serializable)Info);
		i.putExtras(bd);
		this.startActivity(i);
			
	}
	
	
	}

}
