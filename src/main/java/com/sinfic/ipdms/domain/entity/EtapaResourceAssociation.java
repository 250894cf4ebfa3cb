package com.sinfic.ipdms.domain.entity;

import com.sinfic.ipdms.modules.resources.domain.Resource;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import lombok.Setter;

/**
 * The quantity of a resource that an etapa requires.
 */
@Setter
@Entity
public class EtapaResourceAssociation {

    /**
     * The key is the pair etapa plus resource, so an etapa can require a given resource only once.
     */
    @EmbeddedId
    private Id id;

    private int requiredQuantity;

    /**
     * The key of an association: the etapa plus the resource.
     */
    @Setter
    @Embeddable
    public static class Id implements Serializable {

        private static final long serialVersionUID = 1L;

        @ManyToOne
        private Etapa etapa;

        @ManyToOne
        private Resource resource;
    }
}
