package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Conteudo;
import com.sinfic.ipdms.integration.kcms.util.ConteudoEntityFactoryImpl;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * JPA repository of a content type: a content saved for the first time gets its numero and versao.
 */
public abstract class ConteudoRepositoryImpl<T extends Conteudo> extends RepositoryImpl<T, Long> {

    @Autowired
    private ConteudoEntityFactoryImpl conteudoEntityFactory;

    protected ConteudoRepositoryImpl(final Class<T> type) {
        super(type);
    }

    @Override
    public void save(final T conteudo) {
        // A content that already has a numero keeps it and its versao, as a new version of an
        // existing content does.
        if (conteudo.getNumeroConteudo() == null) {
            conteudoEntityFactory.numerar(conteudo);
        }
        super.save(conteudo);
    }

    /**
     * @return the version of that content with the highest versaoConteudo, or null.
     */
    public T getLatest(final Integer numeroConteudo) {
        // The descending sort with one result gives the highest versao. Returns null when no
        // version has that numero.
        return getFirst("e.numeroConteudo = ?1 order by e.versaoConteudo desc", numeroConteudo);
    }
}
