/*
 * Shows search results as one bare TextView per price string, reusing the recycled view when one
 * is given; the count, the items and the rows all come from c_pprice, with c_pimage kept beside it
 * at matching indexes.
 */
package com.selvoro.appstore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Search results: each row shows a price, c_pimage holds the image URL at the same index.
 */
public class SearchCustomAdapter extends BaseAdapter {

	ArrayList<String> c_pimage = new ArrayList<String>();
	ArrayList<String> c_pprice = new ArrayList<String>();

	/**
	 * Takes the caller's list as it is; nothing here tells an attached view to redraw.
	 */
	public void setC_pimage(ArrayList<String> c_pimage) {
		this.c_pimage = c_pimage;
	}

	public void setC_pprice(ArrayList<String> c_pprice) {
		this.c_pprice = c_pprice;
	}

	public int getCount() {
		return c_pprice.size();
	}

	public Object getItem(int position) {
		return c_pprice.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView txt = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
		txt.setText(c_pprice.get(position));
		return txt;
	}
}
