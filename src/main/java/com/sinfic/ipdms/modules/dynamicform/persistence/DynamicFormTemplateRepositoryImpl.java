/*
 * Loads dynamic form templates by their Long id through the generic JPA repository, which
 * implements the declared get.
 */
package com.sinfic.ipdms.modules.dynamicform.persistence;

import com.sinfic.ipdms.modules.dynamicform.domain.DynamicFormTemplate;
import com.sinfic.ipdms.persistence.repository.RepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class DynamicFormTemplateRepositoryImpl extends RepositoryImpl<DynamicFormTemplate, Long> implements IDynamicFormTemplateRepository {

    public DynamicFormTemplateRepositoryImpl() {
        super(DynamicFormTemplate.class);
    }
}
