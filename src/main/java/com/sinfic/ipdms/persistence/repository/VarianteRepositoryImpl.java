/*
 * Content repository of variantes that stamps the acting user before saving.
 */
package com.sinfic.ipdms.persistence.repository;

import com.sinfic.ipdms.domain.entity.Variante;

import org.springframework.stereotype.Repository;

@Repository
public class VarianteRepositoryImpl extends ConteudoRepositoryImpl<Variante> implements IVarianteRepository {

    public VarianteRepositoryImpl() {
        super(Variante.class);
    }

    @Override
    public void saveLegacy(final Variante variante, final int utilizador) {
        variante.setUtilizador(utilizador);
        // The content save numbers a variante that has no numeroConteudo yet.
        save(variante);
    }
}
