package com.sinfic.ipdms.domain.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

/**
 * A tarefa offered by an etapa, in its order.
 */
@Setter
@Entity
public class EtapaTarefa {

    /**
     * Created with the entity so that the key's setters work on a new instance. The pair etapa
     * plus tarefa is unique.
     */
    @Getter
    @EmbeddedId
    private Id id = new Id();

    private int ordem;

    private String tipo;

    /**
     * The key of a relation: the etapa plus the tarefa.
     */
    @Setter
    @Embeddable
    public static class Id implements Serializable {

        private static final long serialVersionUID = 1L;

        @ManyToOne
        private Etapa etapa;

        @ManyToOne
        private Tarefa tarefa;
    }
}
