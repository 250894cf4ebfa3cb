package com.sinfic.ipdms.domain.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Transient;

import lombok.Setter;

/**
 * A list of options. Its links to an etapa, a processo or a variante are kept by their option list
 * sets; the associated fields only mirror them in memory.
 */
@Setter
@Entity
public class ListaOpcoes {

    /**
     * Not generated, so the id must be assigned before persisting.
     */
    @Id
    private Long id;

    private String nome;

    /**
     * Not persisted. The stored links are the etapa_id, processo_id and variante_id columns
     * written by the owners' sets.
     */
    @Transient
    private Etapa etapaAssociada;

    @Transient
    private Processo processoAssociado;

    @Transient
    private Variante varianteAssociada;
}
