/*
 * Generic JPA repository of etapa-tarefa relations, keyed by their composite Id class; its
 * interface declares no methods.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.EtapaTarefa;

import org.springframework.stereotype.Repository;

@Repository
public class EtapaTarefaRepositoryImpl extends RepositoryImpl<EtapaTarefa, EtapaTarefa.Id> implements IEtapaTarefaRepository {

    public EtapaTarefaRepositoryImpl() {
        super(EtapaTarefa.class);
    }
}
