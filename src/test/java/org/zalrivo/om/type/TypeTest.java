/*
 * Checks the type package on the sample workspace: parameters made by Factory, mime values, and
 * the labels and ordering of time periods. period builds a TimePeriod on a new object from two
 * date values given as text.
 */
package org.zalrivo.om.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.xdatabase.om.OMWorkspace;
import org.xdatabase.om.basetype.OMDate;
import org.zalrivo.om.Sample;

public class TypeTest {

	private OMWorkspace ws;

	@Before
	public void setUp() {

		ws = Sample.workspace();
	}

	private TimePeriod period(String start, String end) {

		TimePeriod period = (TimePeriod) ws.createInstance(Schema.TYPE_TIME_PERIOD, ws.createObject(null));
		period.setStartTime((OMDate) ws.createBaseTypeInstance("date", start));
		period.setEndTime((OMDate) ws.createBaseTypeInstance("date", end));

		return period;
	}

	@Test
	public void makesParameters() {

		Parameter parameter = Factory.createParameterInstance(ws.createObject(null), "colour", "blue");

		assertEquals("colour", parameter.getLabelExtension());
		assertEquals("Parameter[name = colour, value = blue]", parameter.toString());
		parameter.setName(null);
		// A null name yields an empty label rather than failing.
		assertEquals("", parameter.getLabelExtension());
	}

	@Test
	public void makesMimes() {

		// toString returns the ~ path as given, not expanded.
		assertEquals("~/img/a.png", Factory.createMime(ws, "~/img/a.png").toString());
	}

	@Test
	public void labelsAndOrdersTimePeriods() {

		TimePeriod day = (TimePeriod) Sample.instance(ws, "period1", Schema.TYPE_TIME_PERIOD);
		TimePeriod night = period("2026-12-17T22:00", "2026-12-18T01:00");

		assertEquals("17.12.2026 09:00 - 17:30", day.getLabelExtension());
		// A period that ends on another day repeats the date before the end time; a period within
		// one day shows only the end time.
		assertEquals("17.12.2026 22:00 - 18.12.2026 01:00", night.getLabelExtension());
		assertTrue(day.compareTo(night) < 0);
		// Periods order by start time, then by end time: 08:00 starts before day's 09:00, and with
		// equal starts, 10:00 ends before 17:30 while 18:00 ends after it.
		assertTrue(period("2026-12-17T08:00", "2026-12-17T20:00").compareTo(day) < 0);
		assertTrue(period("2026-12-17T09:00", "2026-12-17T10:00").compareTo(day) < 0);
		assertTrue(period("2026-12-17T09:00", "2026-12-17T18:00").compareTo(day) > 0);
		assertEquals(0, period("2026-12-17T09:00", "2026-12-17T17:30").compareTo(day));
	}
}
