package com.sinfic.ipdms.domain.core;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Setter;

/**
 * A numeração: the range of numbers of one tipo.
 */
@Setter
@Entity
public class Numeracao {

    @Id
    @GeneratedValue
    private Long id;

    private String tipoNumeracao;

    private String descricao;

    /**
     * Boxed, so either bound can be stored as null.
     */
    private Long valorInicial;

    private Long valorMaximo;
}
