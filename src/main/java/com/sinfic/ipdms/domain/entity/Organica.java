/*
 * Maps an organica with an assigned, not generated, id and a name.
 */
package com.sinfic.ipdms.domain.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * An organica (organic unit).
 */
@Entity
public class Organica {

    @Id
    private Integer id;

    private String nome;
}
