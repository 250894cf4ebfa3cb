/*
 * Loads option lists by Long id through the generic JPA repository, which supplies the declared
 * get.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.ListaOpcoes;

import org.springframework.stereotype.Repository;

@Repository
public class ListaOpcoesRepositoryImpl extends RepositoryImpl<ListaOpcoes, Long> implements IListaOpcoesRepository {

    public ListaOpcoesRepositoryImpl() {
        super(ListaOpcoes.class);
    }
}
