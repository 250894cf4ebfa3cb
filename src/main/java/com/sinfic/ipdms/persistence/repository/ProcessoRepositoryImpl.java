/*
 * Content repository of processos: save numbers a new processo and getLatest finds its highest
 * version.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Processo;

import org.springframework.stereotype.Repository;

@Repository
public class ProcessoRepositoryImpl extends ConteudoRepositoryImpl<Processo> implements IProcessoRepository {

    public ProcessoRepositoryImpl() {
        super(Processo.class);
    }
}
