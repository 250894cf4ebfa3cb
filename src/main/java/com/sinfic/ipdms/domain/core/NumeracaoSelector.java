package com.sinfic.ipdms.domain.core;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Setter;

/**
 * The counter of a numeração tipo within a year.
 */
@Setter
@Entity
public class NumeracaoSelector {

    @Id
    @GeneratedValue
    private Long id;

    private String tipoNumeracao;

    private int selectornumeracao;

    /**
     * A primitive, so an unset counter is stored as 0, not null.
     */
    private int proximovalor;
}
