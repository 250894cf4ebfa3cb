package com.sinfic.ipdms.domain.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A way of distributing the work of an etapa.
 */
@Entity
public class DistribuicaoEtapa {

    /**
     * Not generated, so the id must be assigned before persisting.
     */
    @Id
    private Integer id;

    private String nome;
}
