package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Etapa;
import com.sinfic.ipdms.domain.entity.EtapaResourceAssociation;

import org.springframework.stereotype.Repository;

@Repository
public class EtapaRepositoryImpl extends ConteudoRepositoryImpl<Etapa> implements IEtapaRepository {

    public EtapaRepositoryImpl() {
        super(Etapa.class);
    }

    @Override
    public Etapa get(final int numero, final Integer versao) {
        // A null versao matches no row, because "= null" is never true in JPQL, so null comes
        // back.
        return getFirst("e.numeroConteudo = ?1 and e.versaoConteudo = ?2", numero, versao);
    }

    /**
     * Saves the etapa and its resource requirements. They are persisted one by one, not by cascade,
     * so that a requirement that replaces a deleted one with the same etapa and resource is written
     * after the deletion.
     */
    @Override
    public void save(final Etapa etapa) {
        // The etapa is saved first, so a new one has its numero before its associations are
        // persisted.
        super.save(etapa);
        if (etapa.getRequiredResources() != null) {
            for (final EtapaResourceAssociation association : etapa.getRequiredResources()) {
                entityManager.persist(association);
            }
        }
    }
}
