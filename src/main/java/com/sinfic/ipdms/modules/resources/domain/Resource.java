package com.sinfic.ipdms.modules.resources.domain;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A resource that etapas require.
 */
@Entity
public class Resource {

    /**
     * No generator is declared, so ids come from the caller.
     */
    @Id
    private Integer id;

    private String nome;
}
