/*
 * Maps a tarefa page with a generated Integer id, the only field with a getter, plus its title,
 * subtitle, description, label, link and flags for how it opens.
 */
package com.sinfic.ipdms.domain.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * A tarefa (task page) that etapas offer.
 */
@Setter
@Entity
public class Tarefa {

    @Getter
    @Id
    @GeneratedValue
    private Integer id;

    private String titulo;

    private String subTitulo;

    private String descricao;

    private String label;

    private String link;

    private boolean abrirNaPagina;

    private boolean autoSaveEtapa;

    private boolean novaJanela;
}
