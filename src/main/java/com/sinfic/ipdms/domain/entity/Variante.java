package com.sinfic.ipdms.domain.entity;

import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

/**
 * A variante of a process: the content that a start event with the Variante extension is saved as.
 */
@Setter
@Entity
public class Variante extends Conteudo {

    private String titulo;

    private String message;

    private String classeSuporte;

    private String descricao;

    private String idExterno;

    private String link;

    @Getter
    private String sigla;

    private boolean visivelExterior;

    private boolean lancaWorkflow;

    private String numeracao;

    private String signPdfInstrucao;

    /**
     * Owns the link behind Processo.variantes.
     */
    @ManyToOne
    private Processo processo;

    private Integer utilizador;

    /**
     * A one-sided link written as variante_id on the ListaOpcoes table.
     */
    @Getter
    @OneToMany
    @JoinColumn(name = "variante_id")
    private Set<ListaOpcoes> listaOpcoes;
}
