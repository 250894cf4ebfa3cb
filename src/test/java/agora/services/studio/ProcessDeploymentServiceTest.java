/*
 * Drives IProcessDeploymentService.saveProcessData end to end: each test hands it a BPMN model as
 * bytes, reads back the model text it returns, then checks the Activiti deployment count and the
 * stored rows with JPQL. All tests share one static Spring context and no test undoes its changes,
 * so counts are compared before and after each deploy rather than against fixed totals.
 */
package agora.services.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sinfic.agora.studio.IProcessDeploymentService;
import com.sinfic.ipdms.services.ServiceException;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

import org.activiti.engine.RepositoryService;
import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The jobs of the service, through the shipped Spring context, on the README's example model.
 */
public class ProcessDeploymentServiceTest {

    private static final String OUTPUTS = "select o.designation from Processo p join p.processOutputs o where p.numeroConteudo = ?1";

    private static final String LISTAS = "select l.id from Processo p join p.listaOpcoes l where p.numeroConteudo = ?1";

    /**
     * One 'resourceId:quantity' entry per requirement of any etapa of the processo; 2 of resource
     * 1 reads '1:2'.
     */
    private static final String RESOURCES = "select concat(r.id.resource.id, ':', r.requiredQuantity) "
            + "from EtapaResourceAssociation r where r.id.etapa.processo.numeroConteudo = ?1";

    /**
     * Each etapa as 'id:numero:versao:activity'; the id lets the redeploy test prove rows are
     * reused, not recreated.
     */
    private static final String ETAPAS = "select concat(e.id, ':', e.numeroConteudo, ':', e.versaoConteudo, ':', "
            + "e.workflowActivity) from Etapa e where e.processo.numeroConteudo = ?1";

    /**
     * coalesce writes '-' for a missing sigla or message so each variante still yields one
     * comparable line.
     */
    private static final String VARIANTES = "select concat(v.titulo, ':', coalesce(v.sigla, '-'), ':', "
            + "coalesce(v.message, '-'), ':', v.id) from Variante v where v.processo.numeroConteudo = ?1";

    private static ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");

    private static IProcessDeploymentService service = context.getBean(IProcessDeploymentService.class);

    @AfterClass
    public static void stop() {
        context.close();
    }

    @Test
    public void deploysANewProcessDefinition() throws Exception {
        final long deployments = deployments();
        // The path is resolved against the working directory, so tests must run from the directory
        // holding examples.
        final String model = deploy(Files.readString(Paths.get("examples/licenca.bpmn")));
        // The processo's number is only known from the model the service writes back.
        final Integer processo = numero(model, "ProcessoAgora");

        assertEquals(deployments + 1, deployments());
        assertEquals("[Licenca:LIC:PUBLICO:1]", values("select concat(p.titulo, ':', p.sigla, ':', p.permissao, ':', "
                + "p.organicaPrincipal.id) from Processo p where p.numeroConteudo = ?1", processo));
        assertEquals("[Licenca, Recibo]", values(OUTPUTS, processo));
        assertEquals("[1, 2]", values(LISTAS, processo));
        // Only the task with the extension is an etapa; unknown option lists and privileges are skipped.
        final Integer etapa = numero(model, "EtapaAgora");
        // The etapa row id is unknown, so only the tail is checked: numero, versao 1 and activity
        // analisar.
        assertTrue(values(ETAPAS, processo).endsWith(":" + etapa + ":1:analisar]"));
        assertEquals("[1]", values("select l.id from Etapa e join e.listaOpcoes l where e.numeroConteudo = ?1", etapa));
        assertEquals("[1]", values("select f.id from Etapa e join e.privileges f where e.numeroConteudo = ?1", etapa));
        assertEquals("[1:2, 2:1]", values(RESOURCES, processo));
        // Two variantes: one with sigla LIC and no message, one with message PedidoOnline and no
        // sigla; ids are any digits.
        assertTrue(values(VARIANTES, processo)
                .matches("\\[Pedido ao balcao:LIC:-:\\d+, Pedido online:-:PedidoOnline:\\d+]"));
        // The process, the etapa and both variantes carry their ids.
        assertEquals(4, model.split("numeroConteudo=").length - 1);
        // Cross join of all numerações and selectors; the set collapses to '[LIC:LIC]' only when
        // every row of both is of tipo LIC.
        assertEquals("[LIC:LIC]", values("select concat(n.tipoNumeracao, ':', s.tipoNumeracao) from Numeracao n, "
                + "NumeracaoSelector s"));
    }

    /**
     * The returned model is deployed again with a resource quantity and an output changed and an
     * option list dropped.
     */
    @Test
    public void redeploysTheReturnedModelOnTheSameRecords() throws Exception {
        final String first = deploy(Files.readString(Paths.get("examples/licenca.bpmn")));
        final Integer processo = numero(first, "ProcessoAgora");
        final String etapas = values(ETAPAS, processo);
        final String variantes = values(VARIANTES, processo);
        final long deployments = deployments();
        // Edits the returned model: resource 1 from 2 to 5, output Recibo to Fatura, option list 2
        // removed.
        final String changed = first.replace("quantity=\"2\" resourceId=\"1\"", "quantity=\"5\" resourceId=\"1\"")
                .replace("\"Recibo\"", "\"Fatura\"").replace("<agora:listasOpcoes identifier=\"2\"/>", "");
        // Fails here if a replace found nothing, for instance when the returned model writes
        // attributes in another order.
        assertFalse(changed.contains("identifier=\"2\"") || changed.contains("Recibo") || !changed.contains("\"5\""));

        assertEquals(processo, numero(deploy(changed), "ProcessoAgora"));
        assertEquals(deployments + 1, deployments());
        // Still a single Processo row: the record is updated, not versioned.
        assertEquals("[1]", values("select count(p) from Processo p where p.numeroConteudo = ?1", processo));
        // Same etapa and variante ids, numbers and versions as after the first deploy.
        assertEquals(etapas, values(ETAPAS, processo));
        assertEquals(variantes, values(VARIANTES, processo));
        assertEquals("[1]", values("select count(n) from Numeracao n where n.tipoNumeracao = 'LIC'"));
        assertEquals("[1:5, 2:1]", values(RESOURCES, processo));
        // Sorted set order puts Fatura before Licenca; Recibo is gone.
        assertEquals("[Fatura, Licenca]", values(OUTPUTS, processo));
        assertEquals("[1]", values(LISTAS, processo));
    }

    @Test
    public void deploysAPlainModelAsIsWithNothingPersisted() throws Exception {
        final String processos = values("select count(p) from Processo p");
        final long deployments = deployments();
        // Minimal executable process with no agora extension elements.
        final String model = deploy("<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\" "
                + "targetNamespace=\"t\"><process id=\"plain\" isExecutable=\"true\"><startEvent id=\"s\"/>"
                + "<sequenceFlow id=\"f\" sourceRef=\"s\" targetRef=\"e\"/><endEvent id=\"e\"/></process></definitions>");
        // Nothing gets numbered, so the model comes back without numeroConteudo.
        assertFalse(model.contains("numeroConteudo"));
        assertEquals(deployments + 1, deployments());
        assertEquals(processos, values("select count(p) from Processo p"));
    }

    @Test
    public void refusesAModelThatCannotBeRead() {
        final long deployments = deployments();
        assertRefused("<nota/>", "Not a BPMN 2.0 model: the root element is nota");
        assertRefused("", "Premature end of file");
        assertEquals(deployments, deployments());
    }

    private static void assertRefused(final String xml, final String message) {
        // fail throws AssertionError, which the catch below does not take, so a model that is
        // accepted fails the test.
        try {
            deploy(xml);
            fail("refused no model");
        } catch (final ServiceException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    private static String deploy(final String model) throws ServiceException {
        return new String(service.saveProcessData(model.getBytes()));
    }

    private static Integer numero(final String model, final String extension) {
        // [^>]* keeps the match inside the one opening tag; <agora:EtapaAgora id="t"
        // numeroConteudo="42"> gives 42.
        final Matcher matcher = Pattern.compile("<agora:" + extension + " [^>]*numeroConteudo=\"(\\d+)\"").matcher(model);
        assertTrue(extension + " has no numeroConteudo", matcher.find());
        return Integer.valueOf(matcher.group(1));
    }

    private static long deployments() {
        return context.getBean(RepositoryService.class).createDeploymentQuery().count();
    }

    /**
     * @return the sorted results of a JPQL query, as text.
     */
    private static String values(final String jpql, final Object... values) {
        // A fresh EntityManager per call, closed in finally, so each check reads the database
        // rather than a cached entity.
        final EntityManager entityManager = context.getBean(EntityManagerFactory.class).createEntityManager();
        try {
            final Query query = entityManager.createQuery(jpql);
            for (int i = 0; i < values.length; i++) {
                query.setParameter(i + 1, values[i]);
            }
            // TreeSet sorts and removes duplicates, so the text does not depend on row order:
            // results 2, 1 print as '[1, 2]'.
            return new TreeSet<Object>(query.getResultList()).toString();
        } finally {
            entityManager.close();
        }
    }
}
