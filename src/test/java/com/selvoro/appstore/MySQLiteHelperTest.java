/*
 * Robolectric tests of MySQLiteHelper's favourite URL table: adding, reading by id, listing in
 * insertion order and deleting by URL, plus reads and deletes of rows that are absent. Each test
 * opens a new helper on Robolectric's application, and the first expects the table to start empty.
 */
package com.selvoro.appstore;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteHelperTest {

	/**
	 * Builds a record with only its URL set; the table gives out ids in insertion order, as the
	 * second record read back as id 2 shows.
	 */
	static fav url(String url) {
		fav record = new fav();
		record.seturls(url);
		return record;
	}

	@Test
	public void keepsListsAndDeletesUrls() {
		MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
		assertEquals(Collections.emptyList(), db.getAllUrls());
		db.addUrl(url("http://appstore.example/img/1E88E5.png"));
		db.addUrl(url("http://appstore.example/img/43A047.png"));
		fav second = db.getUrl(2);
		assertEquals(2, second.id);
		assertEquals("http://appstore.example/img/43A047.png", second.geturls());
		assertEquals(asList("http://appstore.example/img/1E88E5.png", "http://appstore.example/img/43A047.png"), db.getAllUrls());
		assertTrue(db.deleteUrl("http://appstore.example/img/1E88E5.png"));
		assertEquals(asList("http://appstore.example/img/43A047.png"), db.getAllUrls());
	}

	@Test
	public void aUrlThatIsNotThereIsNeitherReadNorDeleted() {
		MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
		db.addUrl(url("http://appstore.example/img/1E88E5.png"));
		// Only one row exists, so id 2 reads as null and deleting an unknown URL reports false and
		// changes nothing.
		assertNull(db.getUrl(2));
		assertFalse(db.deleteUrl("http://appstore.example/img/000000.png"));
		assertEquals(asList("http://appstore.example/img/1E88E5.png"), db.getAllUrls());
	}
}
