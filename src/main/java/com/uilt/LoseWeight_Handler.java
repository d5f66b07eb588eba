package com.uilt;

import com.Bean.LoseWeight;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the bundled list XML: each &lt;dir name="..."&gt; holds &lt;entry name="..." file="..."/&gt;
 * elements. Only the entries of the directory named dirName are added to list.
 */
public class LoseWeight_Handler extends DefaultHandler {
	private List<LoseWeight> list;
	private String dirName;
	private boolean inDir = false;

	public LoseWeight_Handler(List<LoseWeight> list, String dirName) {
		this.list = list;
		this.dirName = dirName;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("dir")) {
			inDir = attributes.getValue("name").equals(dirName);
		} else if (qName.equals("entry") && inDir) {
			LoseWeight loseweight = new LoseWeight();
			loseweight.setName(attributes.getValue("name"));
			loseweight.setFile(attributes.getValue("file"));
			list.add(loseweight);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("dir")) {
			inDir = false;
		}
	}
}
