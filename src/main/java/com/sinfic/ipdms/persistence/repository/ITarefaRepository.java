/*
 * Loads and saves tarefas, served by TarefaRepositoryImpl.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Tarefa;

/**
 * Repository of tarefas.
 */
public interface ITarefaRepository {

    Tarefa get(Integer id);

    void save(Tarefa tarefa);
}
