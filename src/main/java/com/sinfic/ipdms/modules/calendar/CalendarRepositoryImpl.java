/*
 * Looks up process calendars by id through the generic JPA repository, which supplies the declared
 * get.
 */
package com.sinfic.ipdms.modules.calendar;

import com.sinfic.ipdms.modules.calendar.domain.ProcessCalendar;
import com.sinfic.ipdms.persistence.repository.RepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class CalendarRepositoryImpl extends RepositoryImpl<ProcessCalendar, Integer> implements ICalendarRepository {

    public CalendarRepositoryImpl() {
        super(ProcessCalendar.class);
    }
}
