package com.Bean;

import java.io.Serializable;

/**
 * One entry of a list: its name, and its file (a story resource, a page URL or an episode's
 * "productId,subProductId").
 */
public class LoseWeight implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String file;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}
}
