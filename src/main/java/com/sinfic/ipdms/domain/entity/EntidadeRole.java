package com.sinfic.ipdms.domain.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A role of an entidade.
 */
@Entity
public class EntidadeRole {

    /**
     * Not generated, so the id must be assigned before persisting.
     */
    @Id
    private Integer id;

    private String nome;
}
