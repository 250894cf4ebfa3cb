package com.sinfic.ipdms.modules.calendar.domain;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A working calendar of processes.
 */
@Entity
public class ProcessCalendar {

    /**
     * No generator is declared, so the id must be set before saving.
     */
    @Id
    private Integer id;

    private String nome;
}
