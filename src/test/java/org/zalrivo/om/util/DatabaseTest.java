/*
 * Checks Database's persistence on the sample workspace: DML export and import, binary dumps,
 * dumps that fail, and the commits that checkpoints trigger. Files go to a TemporaryFolder, and
 * commits are counted as the messages the OMSWorkspace logger publishes once the listener is
 * attached.
 */
package org.zalrivo.om.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xdatabase.om.OMWorkspace;
import org.xdatabase.om.workspace.OMSWorkspace;
import org.zalrivo.om.Sample;
import org.zalrivo.om.graphics2D.Point;

public class DatabaseTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void createsWorkspaceFromFiles() {

		Point point = (Point) Sample.instance(Sample.workspace(), "p3", "point");

		assertEquals("point (20, 0)", point.getLabelExtension());
	}

	@Test
	public void savesAndLoadsDumps() throws IOException {

		OMWorkspace ws = Sample.workspace();
		File before = folder.newFile("before.dml");
		File after = folder.newFile("after.dml");
		File dump = folder.newFile("om.dump");

		ws.exportData(before.getPath());
		// Saving the dump and loading it back replaces Database's workspace with a new one, and
		// its objects belong to that new workspace.
		Database.saveDump(dump.getPath());
		Database.loadDump(dump.getPath());
		OMWorkspace loaded = Database.getWorkspace();
		loaded.exportData(after.getPath());

		assertNotSame(ws, loaded);
		assertSame(loaded, loaded.getObject("p1").getWorkspace());
		assertEquals(read(before), read(after));
	}

	@Test
	public void dumpsThatCannotBeMadeChangeNothing() throws IOException {

		OMWorkspace ws = Sample.workspace();
		File directory = folder.newFolder();

		// A directory path cannot take the dump, and the file to load does not exist; neither call
		// throws, no file appears, and the workspace stays as it was with its four points.
		Database.saveDump(directory.getPath());
		Database.loadDump(new File(directory, "missing.dump").getPath());

		assertEquals(0, directory.list().length);
		assertSame(ws, Database.getWorkspace());
		assertEquals(4, ws.getCollection("points").size());
	}

	@Test
	public void savesAndLoadsDataFiles() throws IOException {

		Sample.workspace();
		// The listener is attached after setup, so only the saves below are counted; one DML save
		// publishes one commit.
		List<String> commits = Sample.messages(OMSWorkspace.class);
		File first = new File(folder.getRoot(), "first.dml");
		File second = new File(folder.getRoot(), "second.dml");

		Database.saveDML(first.getPath());
		assertEquals(1, commits.size());
		// Loading the saved file and saving again gives identical text.
		Database.loadDML(first.getPath());
		Database.saveDML(second.getPath());

		assertTrue(read(first).contains("value complex1 complexShape shapes circle1 rectangle1"));
		assertEquals(read(first), read(second));
	}

	@Test
	public void commitsAtCheckpoints() {

		Sample.workspace();
		List<String> commits = Sample.messages(OMSWorkspace.class);
		List<String> messages = Sample.messages(Database.class);
		int frequency = Integer.parseInt(Database.getProperties().getString(Database.PROPERTY_CHECKPOINT_FREQUENCY));

		// An explicit checkpoint commits once.
		Database.createCheckpoint();
		assertEquals(1, commits.size());

		// Run up to a checkpoint from whatever count the calls before left.
		for (int i = 0; i <= frequency && !messages.contains("Automatic checkpoint reached"); i++) {

			Database.updateAccessCounter();
		}

		assertTrue(messages.contains("Automatic checkpoint reached"));
		commits.clear();

		// After a checkpoint, frequency more calls commit nothing and the next call commits, so
		// with 75 the 76th call commits; the first loop's frequency + 1 calls are therefore always
		// enough to reach one.
		for (int i = 0; i < frequency; i++) {

			Database.updateAccessCounter();
		}

		assertEquals(0, commits.size());
		Database.updateAccessCounter();
		assertEquals(1, commits.size());
	}

	private static String read(File file) throws IOException {

		// Reads the whole file as UTF-8 so that two exports compare as strings.
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
