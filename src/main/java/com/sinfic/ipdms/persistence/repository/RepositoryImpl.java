package com.sinfic.ipdms.persistence.repository;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

/**
 * JPA repository of the entity T with ids of type K, on the EntityManager of the running transaction.
 */
public abstract class RepositoryImpl<T, K> {

    @PersistenceContext
    protected EntityManager entityManager;

    private final Class<T> type;

    protected RepositoryImpl(final Class<T> type) {
        this.type = type;
    }

    public T get(final K id) {
        return entityManager.find(type, id);
    }

    /**
     * This only persists, with no merge, so passing a detached entity makes persist throw.
     */
    public void save(final T entity) {
        entityManager.persist(entity);
    }

    public void delete(final T entity) {
        entityManager.remove(entity);
    }

    /**
     * @param condition
     *            JPQL condition on the entity "e", with the positional parameters ?1, ?2...
     * @return the first entity that meets the condition, or null.
     */
    protected T getFirst(final String condition, final Object... values) {
        // The JPQL entity name is the simple class name. This holds only while @Entity sets no
        // other name. Values go in as parameters, not into the condition text.
        final TypedQuery<T> query = entityManager.createQuery(
                "select e from " + type.getSimpleName() + " e where " + condition, type).setMaxResults(1);
        // Parameters are numbered from 1, in the order of values.
        for (int i = 0; i < values.length; i++) {
            query.setParameter(i + 1, values[i]);
        }
        final List<T> result = query.getResultList();
        return result.isEmpty() ? null : result.get(0);
    }
}
