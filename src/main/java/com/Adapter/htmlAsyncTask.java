/*
 * Scrapes the first page of a listening URL in the background and turns each link with an onclick
 * handler inside elements of class bg into a LoseWeight. Each item's file is the text between
 * parentheses and its name is the link text. onPreExecute opens a progress dialog,
 * onProgressUpdate shows each name found, and onPostExecute or onCancelled dismisses it. A
 * non-null result goes to ListenListActivity as a serializable list, and repeated fetch failures
 * close the calling grid activity.
 */
package com.Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.Bean.LoseWeight;
import com.MibeRen.ListenGridActivity;
import com.MibeRen.ListenListActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class htmlAsyncTask extends AsyncTask<String, String, List<LoseWeight>>{
	private ProgressDialog progressDialog = null;
	private String url = null;
	private ListenGridActivity activity = null;
	private List<LoseWeight> list = null;
	private LoseWeight loseweight = null;
	
	/**
	 * execute() is called with no parameters, so the page URL comes from here and &page=1 is
	 * appended to it on every fetch.
	 */
	public htmlAsyncTask(ListenGridActivity activity,String url) {
		this.activity = activity;
		this.url = url;
	}
	
	
	@Override
	protected List<LoseWeight> doInBackground(String... arg0) {
		Document doc = null;
		Elements linkb = null;
		// Counts retries after the first fetch fails.
		int k = 0;
		list = new ArrayList<LoseWeight>();
		
		try {
			System.out.println("+++++++++++" + url);
			doc = Jsoup.connect(url+"&page=1").get();
			System.out.println("==========" + doc);
			linkb = doc.getElementsByClass("bg");
		} catch (IOException e) {
			// retry loading the page
		while(true) {	
				k ++;
				try {
					doc = Jsoup.connect(url+"&page=1").get();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				if(k>3) {
				    activity.finish();
					cancel(false);
					return null;
				}
				// The loop ends once one of the first three retries fetches a document. The fourth
				// gives up: the task closes the grid and is cancelled, so onCancelled dismisses the dialog.
				if(doc != null) {
					linkb = doc.getElementsByClass("bg");
					break;
				}
				
			}
			
		}
		// The links of every element with class bg are gathered for the next loop.
		Elements links = new Elements();
		for(Element ea : linkb) {
			links.addAll(ea.select("a[onclick]").removeAttr("style"));
		}
		
		for(Element eb : links) {
			linkb = eb.select("a[onclick]").removeAttr("href");
			// A link passes only if its markup contains sting and the second marker is absent
			// (indexOf gives -1) or sits at index 0.
			String markup = linkb.select("a[onclick]").toString();
			int t = markup.indexOf("sting");
			if(t >= 0) {
				int s = linkb.select("a[onclick]").toString().indexOf("播放");
				if(s <= 0) {
					String lin = linkb.select("a[onclick]").toString();
					loseweight = new LoseWeight();
					int start = lin.indexOf("(");
			        int end = lin.indexOf(")");
			        // The file is the text between the first ( and the first ) of the markup: with
			        // ( at index 10 and ) at index 20, substring(11, 20) keeps characters 11 to
			        // 19.
			        String file = lin.substring(start+1, end);
			        loseweight.setFile(file);
			        loseweight.setName(linkb.text());
			        // Shows each accepted name as the dialog message while scraping goes on.
			        this.publishProgress(linkb.text());
					list.add(loseweight);
				}
			}
			
		}
		
		
		return list;
	}
	
	@Override
	protected void onPostExecute(List<LoseWeight> progress){
		
		// A null result starts a new task for the same activity and URL, and a list opens
		// ListenListActivity under the key list.
		if(progress == null) {
			new htmlAsyncTask(activity, url).execute();
		}else {
			Intent intent = new Intent();
			intent.setClass(activity, ListenListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("list", (Serializable)progress);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
		// The dialog is dismissed on both branches, so it relies on onPreExecute having assigned
		// progressDialog.
		progressDialog.dismiss();
		super.onPostExecute(progress);
	}
	
	@Override
	protected void onCancelled() {
		progressDialog.dismiss();
		super.onCancelled();
	}
	
	@Override
	protected void onPreExecute()
	{
		// The dialog is indeterminate and cancelable, and each name published from doInBackground
		// replaces its message.
		progressDialog = ProgressDialog.show(activity, "请稍候正在加载.....", "如果加载时间过长请返回上一个页面，从新加载", true, true);
		super.onPreExecute();
	}
	
	@Override
	protected void onProgressUpdate(String... progress) {
		progressDialog.setMessage(progress[0]);
		super.onProgressUpdate(progress);
	}

}
