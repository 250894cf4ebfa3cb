package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.ListaOpcoes;

/**
 * Repository of option lists.
 */
public interface IListaOpcoesRepository {

    /**
     * Returns null when no option list has that id.
     */
    ListaOpcoes get(Long id);
}
