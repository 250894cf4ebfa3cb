package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.EtapaTarefa;

/**
 * Repository of etapa-tarefa relations.
 */
public interface IEtapaTarefaRepository {
}
