package com.sinfic.ipdms.integration.kcms.util;

import com.sinfic.ipdms.domain.entity.Conteudo;

/**
 * Creates content entities.
 */
public interface IConteudoEntityFactory {

    /**
     * Creates a new, unsaved content that already carries the next free numeroConteudo and
     * versaoConteudo 1.
     * 
     * @param type
     *            the content class.
     * @return the new content.
     */
    <T extends Conteudo> T createConteudoNS(Class<T> type);
}
