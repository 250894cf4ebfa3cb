/*
 * Maps an etapa as a JPA entity whose id, numeroConteudo and versaoConteudo come from Conteudo. It
 * holds flag, text and estimate columns, many-to-one links to its distribution, form and processo,
 * and sets of option lists, privileges, required resources and tarefa relations.
 */
package com.sinfic.ipdms.domain.entity;

import com.sinfic.ipdms.modules.dynamicform.domain.DynamicFormTemplate;

import java.util.Set;
import java.util.TimeZone;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

/**
 * An etapa (step) of a process: the content that a task with the EtapaAgora extension is saved as.
 */
@Setter
@Entity
public class Etapa extends Conteudo {

    private String workflowActivity;

    private String sigla;

    private String titulo;

    private String descricao;

    private String corpo;

    private boolean aguardar;

    private boolean darConhecimento;

    private boolean delegavel;

    private boolean distribuivel;

    private boolean encarregar;

    private boolean encerrar;

    private boolean suspender;

    private boolean tohash;

    private boolean secureConnection;

    @ManyToOne
    private DistribuicaoEtapa distribuicao;

    @ManyToOne
    private DynamicFormTemplate dynamicForm;

    private Integer lembrete;

    private Integer limite;

    private String ordenacao;

    private String vista;

    /**
     * Owning side of the relation that Processo.etapas maps by "processo", so the etapa's link to
     * its process is stored through this field.
     */
    @ManyToOne
    private Processo processo;

    private double estimatedCost;

    private int estimatedTimeMinutes;

    private TimeZone timeZone;

    /**
     * Option lists are joined through an etapa_id column in their own table rather than through a
     * join table.
     */
    @Getter
    @OneToMany
    @JoinColumn(name = "etapa_id")
    private Set<ListaOpcoes> listaOpcoes;

    @Getter
    @ManyToMany
    private Set<OrganicaFuncao> privileges;

    /**
     * Inverse side mapped by the etapa inside EtapaResourceAssociation's embedded key, so these
     * rows are stored through that entity, not through this set.
     */
    @Getter
    @OneToMany(mappedBy = "id.etapa")
    private Set<EtapaResourceAssociation> requiredResources;

    @Getter
    @OneToMany(mappedBy = "id.etapa")
    private Set<EtapaTarefa> relacoesEtapaTarefa;
}
