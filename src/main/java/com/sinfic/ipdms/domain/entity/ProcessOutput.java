/*
 * Maps one output of a process with a generated id; its processo field is the owning side of
 * Processo.processOutputs.
 */
package com.sinfic.ipdms.domain.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import lombok.Setter;

/**
 * An output that a process produces.
 */
@Setter
@Entity
public class ProcessOutput {

    @Id
    @GeneratedValue
    private Long id;

    private String designation;

    private int finalQuantity;

    @ManyToOne
    private Processo processo;
}
