package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.EtapaResourceAssociation;

/**
 * Repository of the resource requirements of etapas.
 */
public interface IEtapaResourceAssociationRepository {

    /**
     * The association must be managed in the current persistence context, or remove throws.
     */
    void delete(EtapaResourceAssociation association);
}
