package org.zalrivo.om.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.xdatabase.om.OMWorkspace;

/**
 * Database started from conf/om.properties alone. Each test class runs in a JVM of its own, and
 * no test here replaces the workspace that the settings load.
 */
public class DatabaseSettingsTest {

	@Before
	public void setUp() {

		Database.setApplicationRoot("conf");
		Database.setApplicationName("om");
	}

	@Test
	public void startsFromSettings() {

		OMWorkspace ws = Database.getWorkspace();

		assertEquals("75", Database.getProperties().getString(Database.PROPERTY_CHECKPOINT_FREQUENCY));
		assertEquals("om.dml", Database.getProperty(Database.PROPERTY_DATA_FILE));
		assertEquals(5, ws.getCollection("shapes").size());
		assertSame(ws, Database.getWorkspace());
	}

	@Test
	public void resolvesUrls() {

		String mimePath = Database.getProperties().getString(Database.PROPERTY_DEFAULT_MIME_PATH);

		assertEquals(mimePath + "/img/a.png", Database.resolveUrl("~/img/a.png"));
		assertEquals(mimePath + "img/a.png", Database.resolveUrl("img/a.png"));
		assertEquals("http://host/a.png", Database.resolveUrl("http://host/a.png"));

		Database.getProperties().setProperty(Database.PROPERTY_DEFAULT_MIME_PATH, "C:\\mime$\\");
		assertEquals("C:\\mime$\\a.png", Database.resolveUrl("~a.png"));
	}
}
