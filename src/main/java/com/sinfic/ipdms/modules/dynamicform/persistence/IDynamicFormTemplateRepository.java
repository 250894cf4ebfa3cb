package com.sinfic.ipdms.modules.dynamicform.persistence;

import com.sinfic.ipdms.modules.dynamicform.domain.DynamicFormTemplate;

/**
 * Repository of dynamic form templates.
 */
public interface IDynamicFormTemplateRepository {

    /**
     * Returns null when no template has that id.
     */
    DynamicFormTemplate get(Long id);
}
