package com.sinfic.ipdms.domain.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A função within an organica: a privilege that an etapa grants.
 */
@Entity
public class OrganicaFuncao {

    @Id
    private Integer id;

    /**
     * Plain ints, not relations, so they default to 0 and no foreign key is enforced.
     */
    private int idOrganica;

    private int idFuncao;
}
