package com.sinfic.ipdms.integration.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Gives code that Spring does not create access to the beans of the running context.
 */
@Component
public class SpringAppContext implements ApplicationContextAware {

    /**
     * This is static so that objects built outside Spring can reach it. It is null until Spring
     * has created this bean.
     */
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(final ApplicationContext applicationContext) {
        context = applicationContext;
    }

    /**
     * @return the one bean of the running context that is of the given type.
     */
    public static <T> T getUniqueBeanByType(final Class<T> type) {
        // Spring throws if no bean, or more than one bean, has that type.
        return context.getBean(type);
    }
}
