package org.zalrivo.om.type;

import java.text.SimpleDateFormat;

import org.xdatabase.om.basetype.OMDate;
import org.xdatabase.om.workspace.OMSInstance;

/**
 * This class represents a time period.
 */
public class TimePeriod extends OMSInstance {

	/**
	 * Each instance has its own formatters, used under its lock. Dates render as day.month.year
	 * and times as 24-hour HH:mm.
	 */
	private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd'.'MM'.'yyyy");

	private SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");

	private static final String DATE_TIME_DELIMITER = " ";

	private static final String PERIOD_DELIMITER = " - ";

	/**
	 * Set the start time.
	 * 
	 * @param startTime
	 *            the start time
	 */
	public synchronized void setStartTime(OMDate startTime) {

		setAttributeValue(Schema.TIME_PERIOD_START_TIME, startTime, false);
	}

	/**
	 * Get the start time.
	 * 
	 * @return the start time
	 */
	public synchronized OMDate getStartTime() {

		return (OMDate) getAttributeValue(Schema.TIME_PERIOD_START_TIME, false);
	}

	/**
	 * Set the end time.
	 * 
	 * @param endTime
	 *            the end time
	 */
	public synchronized void setEndTime(OMDate endTime) {

		setAttributeValue(Schema.TIME_PERIOD_END_TIME, endTime, false);
	}

	/**
	 * Get the end time.
	 * 
	 * @return the end time
	 */
	public synchronized OMDate getEndTime() {

		return (OMDate) getAttributeValue(Schema.TIME_PERIOD_END_TIME, false);
	}

	/**
	 * Returns the extended label.
	 * 
	 * @return the extended label
	 */
	public synchronized String getLabelExtension() {

		// Same day gives "dd.MM.yyyy HH:mm - HH:mm"; different days give "dd.MM.yyyy HH:mm -
		// dd.MM.yyyy HH:mm".
		StringBuffer label = new StringBuffer();

		// Start and end time must both be set, otherwise a NullPointerException is thrown.
		String startDateString = dateFormatter.format(getStartTime().getValue());
		String startTimeString = timeFormatter.format(getStartTime().getValue());

		String endDateString = dateFormatter.format(getEndTime().getValue());
		String endTimeString = timeFormatter.format(getEndTime().getValue());

		label.append(startDateString);
		label.append(DATE_TIME_DELIMITER);
		label.append(startTimeString);

		label.append(PERIOD_DELIMITER);

		// The end date is repeated only when it falls on a different day from the start.
		if (startDateString.equals(endDateString) == false) {

			label.append(endDateString);
			label.append(DATE_TIME_DELIMITER);
		}

		label.append(endTimeString);

		return label.toString();
	}

	/**
	 * Compares this object with another time period.
	 * 
	 * @param timePeriod
	 *            the object to compare
	 * 
	 * @return a negative integer, zero, or a positive integer as this object is
	 *         less than, equal to, or greater than the specified object.
	 */
	public int compareTo(Object timePeriod) {

		// Orders by start time, with ties broken by end time. The argument must be a TimePeriod,
		// otherwise a ClassCastException is thrown.
		int startComparison = this.getStartTime().compareTo(((TimePeriod) timePeriod).getStartTime());
		int endComparison = this.getEndTime().compareTo(((TimePeriod) timePeriod).getEndTime());

		return startComparison == 0 ? endComparison : startComparison;
	}
}
