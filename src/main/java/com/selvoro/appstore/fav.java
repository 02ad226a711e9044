package com.selvoro.appstore;

/**
 * One favourite URL record of MySQLiteHelper's Url table.
 */
public class fav {

	int id;
	String urls;

	public void setId(int id) {
		this.id = id;
	}

	public void seturls(String urls) {
		this.urls = urls;
	}

	public String geturls() {
		return urls;
	}

	@Override
	public String toString() {
		return urls;
	}
}
