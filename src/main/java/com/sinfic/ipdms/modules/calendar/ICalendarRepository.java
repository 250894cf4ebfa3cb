/*
 * Lookup of process calendars by id, served by CalendarRepositoryImpl.
 */
package com.sinfic.ipdms.modules.calendar;

import com.sinfic.ipdms.modules.calendar.domain.ProcessCalendar;

/**
 * Repository of process calendars.
 */
public interface ICalendarRepository {

    ProcessCalendar get(Integer id);
}
