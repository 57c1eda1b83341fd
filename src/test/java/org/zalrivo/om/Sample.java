package org.zalrivo.om;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.xdatabase.om.OMInstance;
import org.xdatabase.om.OMWorkspace;
import org.zalrivo.om.util.Database;

/**
 * The tests' start: Database on the shipped conf/ files.
 */
public class Sample {

	/**
	 * Returns a new Database workspace that holds conf/om.ddl and conf/om.dml.
	 */
	public static OMWorkspace workspace() {

		Database.setApplicationRoot("conf");
		Database.setApplicationName("om");
		Database.createWorkspace("conf/om.ddl", "conf/om.dml");

		return Database.getWorkspace();
	}

	public static OMInstance instance(OMWorkspace ws, String oid, String type) {

		return ws.getObject(oid).getInstance(type);
	}

	/**
	 * Imports the given statements into the workspace.
	 */
	public static void importLines(OMWorkspace ws, String... lines) throws IOException {

		File file = File.createTempFile("sample", ".dml");
		file.deleteOnExit();
		Files.write(file.toPath(), Arrays.asList(lines));
		ws.importData(file.getPath());
	}

	/**
	 * Returns the list that the messages a class's logger publishes from now on go to.
	 */
	public static List<String> messages(Class<?> source) {

		final List<String> messages = new ArrayList<String>();

		Logger.getLogger(source.getName()).addHandler(new Handler() {

			public void publish(LogRecord record) {

				messages.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});

		return messages;
	}
}
