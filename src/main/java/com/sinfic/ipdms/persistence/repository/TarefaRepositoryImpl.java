/*
 * Loads and persists tarefas by Integer id through the generic JPA repository.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Tarefa;

import org.springframework.stereotype.Repository;

@Repository
public class TarefaRepositoryImpl extends RepositoryImpl<Tarefa, Integer> implements ITarefaRepository {

    public TarefaRepositoryImpl() {
        super(Tarefa.class);
    }
}
