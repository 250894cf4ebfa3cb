/*
 * JPA entity of a form template, keyed by a Long id.
 */
package com.sinfic.ipdms.modules.dynamicform.domain;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A dynamic form template.
 */
@Entity
public class DynamicFormTemplate {

    @Id
    private Long id;

    private String nome;
}
