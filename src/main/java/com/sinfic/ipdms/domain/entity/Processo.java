/*
 * Maps a process as a JPA entity whose id, numero and versao come from Conteudo. It holds the
 * workflow code, texts, estimate, calendar, timezone, flags, organica, permission and role, plus
 * sets of outputs, etapas, variantes and option lists.
 */
package com.sinfic.ipdms.domain.entity;

import com.sinfic.ipdms.modules.calendar.domain.ProcessCalendar;

import java.util.Set;
import java.util.TimeZone;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

/**
 * A process: the content that a BPMN process with the ProcessoAgora extension is saved as.
 */
@Setter
@Entity
public class Processo extends Conteudo {

    private String codigoWorkflow;

    private String titulo;

    private String descricao;

    private String sigla;

    private int estimatedTimeMinutes;

    @ManyToOne
    private ProcessCalendar calendar;

    private TimeZone timezone;

    private boolean mailNotification;

    @ManyToOne
    private Organica organicaPrincipal;

    private boolean numeroUnicoEntrada;

    private boolean numeroUnicoSaida;

    /**
     * Stored as the constant's name, such as "INTERNO", so renaming a constant breaks rows already
     * saved.
     */
    @Enumerated(EnumType.STRING)
    private PermissaoEnum permissao;

    @ManyToOne
    private EntidadeRole rolePrincipal;

    private boolean suporte;

    private boolean sistema;

    /**
     * CascadeType.ALL makes persisting, merging or removing a Processo do the same to its outputs;
     * the link itself is kept by ProcessOutput.processo.
     */
    @Getter
    @OneToMany(mappedBy = "processo", cascade = CascadeType.ALL)
    private Set<ProcessOutput> processOutputs;

    /**
     * Unlike outputs, etapas are not cascaded, so each Etapa must be persisted on its own.
     */
    @Getter
    @OneToMany(mappedBy = "processo")
    private Set<Etapa> etapas;

    @Getter
    @OneToMany(mappedBy = "processo")
    private Set<Variante> variantes;

    /**
     * Option lists are joined through a processo_id column in their own table.
     */
    @Getter
    @OneToMany
    @JoinColumn(name = "processo_id")
    private Set<ListaOpcoes> listaOpcoes;
}
