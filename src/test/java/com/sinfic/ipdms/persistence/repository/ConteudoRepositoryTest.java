/*
 * Checks content versioning and numbering against the shipped Spring context, running each test
 * body in a TransactionTemplate transaction so the repositories' shared EntityManager can persist;
 * the template commits when the body returns.
 */
package com.sinfic.ipdms.persistence.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sinfic.ipdms.domain.entity.Etapa;
import com.sinfic.ipdms.domain.entity.Processo;
import com.sinfic.ipdms.domain.entity.Variante;
import com.sinfic.ipdms.integration.kcms.util.IConteudoEntityFactory;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The content rules that redeployment rests on: versions and numbering.
 */
public class ConteudoRepositoryTest {

    private static ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");

    private static TransactionTemplate transaction = new TransactionTemplate(
            context.getBean(PlatformTransactionManager.class));

    @AfterClass
    public static void stop() {
        context.close();
    }

    @Test
    public void getLatestAnswersTheHighestVersao() {
        final IProcessoRepository repository = context.getBean(IProcessoRepository.class);
        transaction.executeWithoutResult(status -> {
            // Versions are saved out of order with numero 500 preset, so save leaves the numero
            // alone and getLatest must sort rather than rely on insertion order.
            for (final int versao : new int[] {1, 3, 2}) {
                final Processo processo = new Processo();
                processo.setNumeroConteudo(500);
                processo.setVersaoConteudo(versao);
                repository.save(processo);
            }
            assertEquals(Integer.valueOf(3), repository.getLatest(500).getVersaoConteudo());
            // No content has numero 501, so getLatest answers null.
            assertNull(repository.getLatest(501));
        });
    }

    @Test
    public void numberingNeverGivesTwoContentsTheSameNumero() {
        final IConteudoEntityFactory factory = context.getBean(IConteudoEntityFactory.class);
        transaction.executeWithoutResult(status -> {
            final Processo processo = new Processo();
            // Saved with no numero, so the content save takes one from the sequence; the etapa
            // goes the same way through EtapaRepositoryImpl.
            context.getBean(IProcessoRepository.class).save(processo);
            final Etapa etapa = new Etapa();
            context.getBean(IEtapaRepository.class).save(etapa);
            final Variante variante = factory.createConteudoNS(Variante.class);
            // Four numbers from one sequence, including an unsaved second variante; a set of size
            // 4 proves all differ.
            assertEquals(4, new HashSet<Integer>(Arrays.asList(processo.getNumeroConteudo(), etapa.getNumeroConteudo(),
                    variante.getNumeroConteudo(), factory.createConteudoNS(Variante.class).getNumeroConteudo())).size());
            // The factory starts each new content at version 1.
            assertEquals(Integer.valueOf(1), variante.getVersaoConteudo());
        });
    }
}
