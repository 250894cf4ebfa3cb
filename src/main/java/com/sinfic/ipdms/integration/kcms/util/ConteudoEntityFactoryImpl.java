package com.sinfic.ipdms.integration.kcms.util;

import com.sinfic.ipdms.domain.entity.Conteudo;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * IConteudoEntityFactory that numbers contents from the database sequence CONTEUDO_SEQ, so no two
 * contents get the same numero.
 */
@Component
public class ConteudoEntityFactoryImpl implements IConteudoEntityFactory {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public <T extends Conteudo> T createConteudoNS(final Class<T> type) {
        // BeanUtils needs a no-argument constructor, so an abstract type or a type without one
        // throws here.
        final T conteudo = BeanUtils.instantiateClass(type);
        numerar(conteudo);
        return conteudo;
    }

    /**
     * Gives a content the next free numeroConteudo and versaoConteudo 1.
     */
    public void numerar(final Conteudo conteudo) {
        // Each call draws a new value from CONTEUDO_SEQ, so all content types share one series of
        // numbers. A value drawn in a transaction that rolls back is not reused.
        final Number numero = (Number) entityManager.createNativeQuery("select next value for CONTEUDO_SEQ")
                .getSingleResult();
        conteudo.setNumeroConteudo(numero.intValue());
        conteudo.setVersaoConteudo(1);
    }
}
