package com.sinfic.ipdms.persistence.repository;

/**
 * Repository of etapa-tarefa relations.
 */
public interface IEtapaTarefaRepository {
}
