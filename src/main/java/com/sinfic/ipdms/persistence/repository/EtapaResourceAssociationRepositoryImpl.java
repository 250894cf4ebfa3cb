/*
 * Deletes etapa resource requirements through the generic JPA repository, keyed by the
 * association's own composite Id class.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.EtapaResourceAssociation;

import org.springframework.stereotype.Repository;

@Repository
public class EtapaResourceAssociationRepositoryImpl extends RepositoryImpl<EtapaResourceAssociation, EtapaResourceAssociation.Id> implements IEtapaResourceAssociationRepository {

    public EtapaResourceAssociationRepositoryImpl() {
        super(EtapaResourceAssociation.class);
    }
}
