package com.sinfic.ipdms.domain.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Transient;

import lombok.Setter;

/**
 * An output that a process produces. Its link to the process is kept by
 * Processo.processOutputs; the processo field only mirrors it in memory.
 */
@Setter
@Entity
public class ProcessOutput {

    @Id
    @GeneratedValue
    private Long id;

    private String designation;

    private int finalQuantity;

    @Transient
    private Processo processo;
}
