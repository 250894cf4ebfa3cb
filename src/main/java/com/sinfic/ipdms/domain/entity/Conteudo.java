package com.sinfic.ipdms.domain.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

/**
 * A content: a record known by its numeroConteudo, of which each version has its own versaoConteudo.
 */
@MappedSuperclass
public abstract class Conteudo {

    /**
     * The generated id is the key, so several rows may share a numeroConteudo, each with its own
     * versaoConteudo.
     */
    @Id
    @GeneratedValue
    private Long id;

    @Getter
    @Setter
    private Integer numeroConteudo;

    @Getter
    @Setter
    private Integer versaoConteudo;
}
