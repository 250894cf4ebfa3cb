package agora.services.studio;

import agoraextensionmodel.ActivityEstimationData;
import agoraextensionmodel.EtapaAgora;
import agoraextensionmodel.ListaOpcoes;
import agoraextensionmodel.OrganicaFuncao;
import agoraextensionmodel.Output;
import agoraextensionmodel.ProcessEstimationData;
import agoraextensionmodel.ProcessoAgora;
import agoraextensionmodel.ResourceAssociation;
import agoraextensionmodel.TarefaAssociation;

import com.sinfic.agora.configurator.model.utilities.api.IAgoraBPMNModel;
import com.sinfic.agora.configurator.model.utilities.api.ModelLoaderFactory;
import com.sinfic.agora.configurator.model.utilities.api.exceptions.AgoraModelException;
import com.sinfic.agora.configurator.model.utilities.app.AgoraModelUtil;
import com.sinfic.agora.studio.IProcessDeploymentService;
import com.sinfic.ipdms.domain.core.Numeracao;
import com.sinfic.ipdms.domain.core.NumeracaoSelector;
import com.sinfic.ipdms.domain.entity.DistribuicaoEtapa;
import com.sinfic.ipdms.domain.entity.EntidadeRole;
import com.sinfic.ipdms.domain.entity.Etapa;
import com.sinfic.ipdms.domain.entity.EtapaResourceAssociation;
import com.sinfic.ipdms.domain.entity.EtapaTarefa;
import com.sinfic.ipdms.domain.entity.Organica;
import com.sinfic.ipdms.domain.entity.PermissaoEnum;
import com.sinfic.ipdms.domain.entity.ProcessOutput;
import com.sinfic.ipdms.domain.entity.Processo;
import com.sinfic.ipdms.domain.entity.Tarefa;
import com.sinfic.ipdms.domain.entity.Variante;
import com.sinfic.ipdms.integration.kcms.IIpdmsSessionContext;
import com.sinfic.ipdms.integration.kcms.util.IConteudoEntityFactory;
import com.sinfic.ipdms.integration.spring.SpringAppContext;
import com.sinfic.ipdms.modules.calendar.ICalendarRepository;
import com.sinfic.ipdms.modules.calendar.domain.ProcessCalendar;
import com.sinfic.ipdms.modules.dynamicform.domain.DynamicFormTemplate;
import com.sinfic.ipdms.modules.dynamicform.persistence.IDynamicFormTemplateRepository;
import com.sinfic.ipdms.modules.resources.IResourceRepository;
import com.sinfic.ipdms.modules.resources.domain.Resource;
import com.sinfic.ipdms.persistence.core.repository.INumeracaoRepository;
import com.sinfic.ipdms.persistence.core.repository.INumeracaoSelectorRepository;
import com.sinfic.ipdms.persistence.repository.IDistribuicaoEtapaRepository;
import com.sinfic.ipdms.persistence.repository.IEntidadeRoleRepository;
import com.sinfic.ipdms.persistence.repository.IEtapaRepository;
import com.sinfic.ipdms.persistence.repository.IEtapaResourceAssociationRepository;
import com.sinfic.ipdms.persistence.repository.IEtapaTarefaRepository;
import com.sinfic.ipdms.persistence.repository.IListaOpcoesRepository;
import com.sinfic.ipdms.persistence.repository.IOrganicaFuncaoRepository;
import com.sinfic.ipdms.persistence.repository.IOrganicaRepository;
import com.sinfic.ipdms.persistence.repository.IProcessoRepository;
import com.sinfic.ipdms.persistence.repository.ITarefaRepository;
import com.sinfic.ipdms.persistence.repository.IVarianteRepository;
import com.sinfic.ipdms.services.ServiceException;
import com.sinfic.ipdms.tramitacao.service.IService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.TimeZone;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.bpmn2.EventDefinition;
import org.eclipse.bpmn2.MessageEventDefinition;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.bpmn2.Task;
import org.eclipse.emf.common.util.EList;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 * Service implementation class for IProcessDeploymentService.
 * 
 */
public class ProcessDeploymentServiceImpl implements IProcessDeploymentService {

	public static final String BPMN_EXT = ".bpmn";

    /**
     * Spring injected Organica Função repository.
     */
    @Autowired
    private IOrganicaFuncaoRepository organicaFuncaoRepository;

    /**
     * Spring injected Variante repository.
     */
    @Autowired
    private IVarianteRepository varianteRepository;

    /**
     * Spring injected Processo repository.
     */
    @Autowired
    private IProcessoRepository processoRepository;

    /**
     * Spring injected Etapa repository.
     */
    @Autowired
    private IEtapaRepository etapaRepository;

    /**
     * Spring injected Tarefa Repository.
     */
    @Autowired
    private ITarefaRepository tarefaRepository;

    /**
     * Spring injected Numeracao repository.
     */
    @Autowired
    private INumeracaoRepository numeracaoRepository;

    /**
     * Spring injected Numeracao Selector repository.
     */
    @Autowired
    private INumeracaoSelectorRepository numeracaoSelectorRepository;

    /**
     * Spring injected Process engine Service.
     */
    @Autowired
    private IService engineService;

    /**
     * Spring injected Organica repository.
     */
    @Autowired
    private IOrganicaRepository organicaRepository;

    /**
     * Spring injected Entidade Role repository.
     */
    @Autowired
    private IEntidadeRoleRepository entidadeRoleRepository;

    /**
     * Spring injected Distribuicao repository.
     */
    @Autowired
    private IDistribuicaoEtapaRepository distribuicaoRepository;

    /**
     * Spring injected Dynamic Form Template repository.
     */
    @Autowired
    private IDynamicFormTemplateRepository dynamicformRepository;

    /**
     * Spring injected ListaOpcoes Repository.
     */
    @Autowired
    private IListaOpcoesRepository listaOpcoesRepository;

    /**
     * Spring injected Conteúdo Entity Factory.
     */
    @Autowired
    private IConteudoEntityFactory conteudoEntityFactory;

    /**
     * Spring injected Calendar Repository.
     */
    @Autowired
    private ICalendarRepository calendarRepository;

    /**
     * Spring injected Resource Repository.
     */
    @Autowired
    private IResourceRepository resourceRepository;

    /**
     * Spring injected EtapaTarefa Repository.
     */
    @Autowired
    private IEtapaTarefaRepository etapaTarefaRepository;

    @Autowired
    private IEtapaResourceAssociationRepository etapaResourceAssociationRepository;

    /**
     * Deploys a new process definition. Verifies if there is an existing process with the same code and version, and
     * inserts the data on this process or creates a new one according to the case. The process is also deployed on the
     * process engine.
     * 
     * @param xmlBytes
     *            process bpmn bytes array.
     * @return byte[] array with the deployed bpmn.
     * @throws ServiceException
     *             if an error occurs.
     */
    @Override
	public byte[] saveProcessData(byte[] xmlBytes) throws ServiceException {
		// The upload is written to a temporary file because the model loader and the engine both
		// work from a path, not from bytes.
		try {
			File file = createFile(xmlBytes);
			final IAgoraBPMNModel model = ModelLoaderFactory.getModelLoader()
					.getAgoraBPMNModel(file.getAbsolutePath(), true);
			

			// Mapping must run before model.save(): it writes the persisted numero and versao of
			// the process, etapas and variantes back into the model, so the file that is saved and
			// deployed carries those ids and the next upload updates the same records instead of
			// creating new ones.
			mapProcessoProperties(model);
			model.save();
			// The engine resource is named after the BPMN process id plus ".bpmn", for example
			// "proc1.bpmn"; the same name is used to read the deployed file back.
			String resourceName = model.getBpmnprocess().getId() + BPMN_EXT;
			final String deploymentId = engineService
					.deployProcessDefinitionFile(resourceName,
							file.getAbsoluteFile());
			final InputStream inputStream = engineService.getResource(
					deploymentId, resourceName);
			// The temporary file is deleted only on this success path; if loading, mapping or
			// deployment throws, it stays in the temp directory.
			file.delete();
			// The bytes returned are those the engine holds after deployment, not the bytes that
			// were uploaded.
			try {
				return IOUtils.toByteArray(inputStream);
			} finally {
				inputStream.close();
			}
		} catch (final AgoraModelException ae) {
            ae.printStackTrace();
			throw new ServiceException(ae.getMessage(), ae);
		} catch (final IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}
        
    /**
     * Copies a file line by line into a new temporary file, dropping the "agora:" prefix where it
     * starts element text (">agora:x" becomes ">x") or an attribute value ("=\"agora:x" becomes
     * "=\"x").
     */
    private File changeFile(final File file) throws IOException {
        File filesaida = File.createTempFile("agorT", "bpmn20.xml");
        PrintWriter printWriter = new PrintWriter(filesaida);
        Scanner sc = new Scanner(new FileInputStream(file));
        while (sc.hasNextLine()) {
            String s = sc.nextLine();
            s = s.replace(">agora:", ">");
            s = s.replace("=\"agora:", "=\"");
            printWriter.println(s);
            System.out.println(s);
        }
        printWriter.flush();
        printWriter.close();
        sc.close();
        return filesaida;
    }

    /**
     * Applies every entry of ids to the string. Keys are used by replaceAll as regular
     * expressions, so regex metacharacters in a key are not matched literally, and the result
     * depends on the map's iteration order when replacements overlap.
     */
    private String checkIds(String s) {
        for (Map.Entry<String, String> p : ids.entrySet()) {
            s = s.replaceAll(p.getKey(), p.getValue());
        }
        return s;
    }

    /**
     * Gives every flow leaving an exclusive gateway a condition that compares the variable result
     * with the flow's name; a flow named "Approve" gets ${result=='Approve'}. Any existing
     * condition on those flows is replaced, so the gateway's branch is chosen by flow name alone.
     */
    private void adaptTransitionsOutGoingFromExclusiveGateways(IAgoraBPMNModel model) {
        org.eclipse.bpmn2.FormalExpression frmExp = null;

        for (org.eclipse.bpmn2.ExclusiveGateway exGa : model.getExclusiveGateways()) {
            for (SequenceFlow sq : exGa.getOutgoing()) {
                frmExp = Bpmn2Factory.eINSTANCE.createFormalExpression();
                frmExp.setLanguage("http://www.vendor.example/agorExp");
                frmExp.setBody("${result=='" + sq.getName() + "'}");
                sq.setConditionExpression(frmExp);
            }
        }
    }

    /**
     * Goes through the variantes of a process that have a sigla. <br>the method check if exists a numeração with the variante
     * sigla type <br>and if exists a numeração selector with the same type. <br>If not, creates one for each.
     * 
     * @param processo
     *            process to analyze its variantes.
     * @see Processo
     * @see Numeracao
     * @see NumeracaoSelector
     */
    private void checkSiglaNumeration(final Processo processo) {
        // Only variantes with a non-empty sigla get numbering; the checks create records only when
        // missing, so calling this repeatedly for the same process is harmless.
        for (Variante v : processo.getVariantes()) {
            if (StringUtils.isNotEmpty(v.getSigla())) {
                checkNumeracao(v);
                checkNumeracaoSelector(v);
            }
        }
    }

    /**
     * Check if a numeração selector with the variante sigla exists. If not creates a new one.
     * 
     * @param v
     *            : the variante with the sigla to create the numeracao.
     * @see NumeracaoSelector
     * @see Variante
     */
    private void checkNumeracaoSelector(final Variante v) {
        // Selector and numeracao are both keyed by the sigla, so one pair is shared by every
        // variante, in any process, that uses the same sigla.
        NumeracaoSelector selector = numeracaoSelectorRepository.getNumeracaoByTipo(v.getSigla());
        if (selector == null) {
            selector = new NumeracaoSelector();
            // A new selector starts counting at 1 within the current calendar year.
            selector.setProximovalor(NumberUtils.INTEGER_ONE.intValue());
            selector.setSelectornumeracao(Calendar.getInstance().get(Calendar.YEAR));
            selector.setTipoNumeracao(v.getSigla());
            numeracaoSelectorRepository.save(selector);
        }
    }

    /**
     * Check if a numeração with the variante sigla exists. If not creates a new one.
     * 
     * 
     * 
     * @param v
     *            : the variante with the sigla to create the numeracao.
     * @see Numeracao
     * @see Variante
     */
    private void checkNumeracao(final Variante v) {
        // A new numeracao runs from 0 up to Long.MAX_VALUE, and its description is the lower-cased
        // sigla.
        Numeracao numeracao = numeracaoRepository.getNumeracaoByTipo(v.getSigla());
        if (numeracao == null) {
            numeracao = new Numeracao();
            numeracao.setDescricao(v.getSigla().toLowerCase());
            numeracao.setTipoNumeracao(v.getSigla());
            numeracao.setValorInicial(NumberUtils.LONG_ZERO);
            numeracao.setValorMaximo(Long.MAX_VALUE);
            numeracaoRepository.save(numeracao);
        }
    }

    /**
     * Reset on every call to mapProcessoProperties; it is instance state, so concurrent
     * deployments through the same service instance share it.
     */
    private Map<String, String> ids = new HashMap<String, String>();

    /**
     * Method responsible to create a new Processo or retrive it based on the version. Maps the Processo properties.
     * 
     * @param model
     *            bpmn model.
     */
    private void mapProcessoProperties(final IAgoraBPMNModel model) {
        // A model without the Agora process extension is deployed as is, with nothing persisted
        // and no ids written back.
        final ProcessoAgora agoraproc = model.getAgoraProcesso();
        if (agoraproc == null) {
            return;
        }
        final org.eclipse.bpmn2.Process bpmnProc = model.getBpmnprocess();

        Processo processo = null;
        // An existing Processo is reused only when the model already carries both numero and
        // versao; the latest version for that numero is loaded, whatever versao the model holds.
        // Otherwise a new one is created.
        if (agoraproc.getNumeroConteudo() != null && agoraproc.getVersaoConteudo() != null) {
            processo = processoRepository.getLatest(agoraproc.getNumeroConteudo().intValue());
        }
        if (processo == null) {

            processo = new Processo();
        }
        processo.setCodigoWorkflow(bpmnProc.getId());
        processo.setDescricao(agoraproc.getDescricao());

        final ProcessEstimationData estimationData = agoraproc.getEstimationData();
        if (estimationData != null) {
            processo.setEstimatedTimeMinutes(estimationData.getEstimatedTime());
            // A calendar id of 0 means no calendar; the current calendar is then left unchanged.
            if (estimationData.getCalendarID() != 0) {
                processo.setCalendar(calendarRepository.get(estimationData.getCalendarID()));
            }
            if (StringUtils.isNotEmpty(agoraproc.getEstimationData().getTimezoneID())) {
                // This timezone can be overridden further down by the process-level timezone id,
                // which is applied later and wins when both are set.
                processo.setTimezone(TimeZone.getTimeZone(estimationData.getTimezoneID()));

            }
            // Outputs are replaced only when the model lists at least one; an empty or missing
            // list keeps the outputs already stored.
            if (CollectionUtils.isNotEmpty(estimationData.getOutputs())) {
                mapOutputs(estimationData.getOutputs(), processo);
            }
        }
        processo.setMailNotification(agoraproc.isMailNotification());
        processo.setTitulo(bpmnProc.getName());
        if (StringUtils.isNotEmpty(agoraproc.getTimezoneId())) {
            processo.setTimezone(TimeZone.getTimeZone(agoraproc.getTimezoneId()));
        }
        if (agoraproc.getOrganicaId() != null) {
            processo.setOrganicaPrincipal(organicaRepository.get(agoraproc.getOrganicaId()));
        }
        processo.setNumeroUnicoEntrada(agoraproc.isNumeroUnicoEntrada());
        processo.setNumeroUnicoSaida(agoraproc.isNumeroUnicoSaida());
        // valueOf requires the permission text to match a PermissaoEnum constant exactly; any
        // other value throws and aborts the deployment before the first save.
        processo.setPermissao(PermissaoEnum.valueOf(agoraproc.getPermission()));
        processo.setSigla(agoraproc.getSigla());
        processo.setRolePrincipal(entidadeRoleRepository.get(agoraproc.getEntidadeRoleId()));
        processo.setSuporte(agoraproc.isSuporte());
        processo.setSistema(agoraproc.isSistema());
        // Saved once here so the Processo exists before etapas and variantes are attached to it.
        processoRepository.save(processo);

        ids = new HashMap<String, String>();

        // Only tasks that carry the Etapa extension become Etapas; plain BPMN tasks are skipped.
        for (final Task t : model.getTasks()) {
            final EtapaAgora e = AgoraModelUtil.getOnlyIfExistsEtapaAgora(t);
            if (e != null) {
                mapEtapaProperties(t, e, processo);
            }
        }
        // Existing variantes are detached from the process before the set is cleared, so the start
        // events below fully define the variante set; each one is then re-attached or created.
        if (processo.getVariantes() != null) {
            for (final Variante variante : processo.getVariantes()) {
                variante.setProcesso(null);
            }
            processo.getVariantes().clear();
        }
        for (final StartEvent st : model.getStartEvents()) {
            final agoraextensionmodel.Variante v = AgoraModelUtil.getOnlyIfExistsVariante(st);
            if (v != null) {
                mapVarianteProperties(st, v, processo);
            }
        }
        // Process-level option lists are rebuilt from the model on every deployment; ids that are
        // not found are simply dropped.
        if (processo.getListaOpcoes() != null) {
            processo.getListaOpcoes().clear();
            processo.setListaOpcoes(null);
        }
        for (final ListaOpcoes a : agoraproc.getListasOpcoes()) {
            mapProcessListaOpcoesProperties(a, processo);
        }

        // Second save persists the etapas, variantes and option lists gathered above.
        processoRepository.save(processo);

        // Written back into the model so model.save() stores the ids and the next deployment finds
        // this Processo.
        agoraproc.setVersaoConteudo(processo.getVersaoConteudo());
        agoraproc.setNumeroConteudo(processo.getNumeroConteudo());
    }

    /**
     * Converts outputs to process outputs and adds it to the process. If there is any, clean the current list.
     * 
     * @param outputs
     *            process outputs.
     * @param processo
     *            process to attach to.
     */
    private void mapOutputs(final EList<Output> outputs, final Processo processo) {
        // Old outputs are detached from the process before the set is cleared, so each one loses
        // its link to this Processo; new ones are then built from the model with the given
        // designation and quantity.
        if (processo.getProcessOutputs() == null) {
            processo.setProcessOutputs(new HashSet<ProcessOutput>());
        } else {
            for (final ProcessOutput po : processo.getProcessOutputs()) {
                po.setProcesso(null);
            }
            processo.getProcessOutputs().clear();
        }
        for (Output output : outputs) {
            ProcessOutput po = new ProcessOutput();
            po.setDesignation(output.getDesignation());
            po.setFinalQuantity(output.getQuantity());
            po.setProcesso(processo);
            processo.getProcessOutputs().add(po);
        }
    }

    /**
     * Maps the ListaOpcoes properties to the Etapa.
     * 
     * @param a
     *            listaopcoes definitions
     * @param etapaAssociada
     *            on which to attach the ListaOpcoes
     */
    private void mapEtapaListaOpcoesProperties(final ListaOpcoes a, final Etapa etapaAssociada) {
        if (etapaAssociada.getListaOpcoes() == null) {
            etapaAssociada.setListaOpcoes(new HashSet<com.sinfic.ipdms.domain.entity.ListaOpcoes>());
        }
        // The model identifier is looked up as a long; an id with no stored option list is
        // ignored, not reported. The link is set on both sides.
        final com.sinfic.ipdms.domain.entity.ListaOpcoes listaOpcoes = listaOpcoesRepository.get((long) a.getIdentifier());
        if (listaOpcoes != null) {
            etapaAssociada.getListaOpcoes().add(listaOpcoes);
            listaOpcoes.setEtapaAssociada(etapaAssociada);

        }

    }

    /**
     * Maps the ListaOpcoes properties to the Processo
     * 
     * @param a
     *            listaopcoes definitions
     * @param processo
     *            on which to attach the ListaOpcoes
     */
    private void mapProcessListaOpcoesProperties(final ListaOpcoes a, final Processo processo) {
        if (processo.getListaOpcoes() == null) {
            processo.setListaOpcoes(new HashSet<com.sinfic.ipdms.domain.entity.ListaOpcoes>());
        }
        // Same rule as for etapas: unknown ids are skipped and the link is set on both sides.
        final com.sinfic.ipdms.domain.entity.ListaOpcoes listaOpcoes = listaOpcoesRepository.get((long) a.getIdentifier());
        if (listaOpcoes != null) {
            processo.getListaOpcoes().add(listaOpcoes);
            listaOpcoes.setProcessoAssociado(processo);
        }

    }

    /**
     * Maps the ListaOpcoes properties to the Variante
     * 
     * @param a
     *            listaopcoes definitions
     * @param varianteAssociada
     *            on which to attach the ListaOpcoes
     */
    private void mapVarianteListaOpcoesProperties(final ListaOpcoes a, final Variante varianteAssociada) {
        if (varianteAssociada.getListaOpcoes() == null) {
            varianteAssociada.setListaOpcoes(new HashSet<com.sinfic.ipdms.domain.entity.ListaOpcoes>());
        }
        // Same rule as for etapas: unknown ids are skipped and the link is set on both sides.
        final com.sinfic.ipdms.domain.entity.ListaOpcoes listaOpcoes = listaOpcoesRepository.get((long) a.getIdentifier());
        if (listaOpcoes != null) {
            varianteAssociada.getListaOpcoes().add(listaOpcoes);
            listaOpcoes.setVarianteAssociada(varianteAssociada);
        }

    }

    /**
     * Responsible to process the creation of a new Variante or update an existing one. It also map the properties of
     * the model Variante to the concrete Variante.
     * 
     * @param st
     *            a start event.
     * @param v
     *            a Variante definition.
     * @param processo
     *            process to attach to.
     */
    private void mapVarianteProperties(final StartEvent st, final agoraextensionmodel.Variante v, final Processo processo) {
        Variante variante = null;
        // An existing Variante is reused only when the model has both numero and versao; otherwise
        // a new content entity is created and its ids are written into the model at once.
        if (v.getNumeroConteudo() != null && v.getVersaoConteudo() != null) {
            variante = varianteRepository.getLatest(v.getNumeroConteudo());
        }
        if (variante == null) {
            variante = conteudoEntityFactory.createConteudoNS(Variante.class);
            v.setNumeroConteudo(variante.getNumeroConteudo());
            v.setVersaoConteudo(variante.getVersaoConteudo());
        }
        // If a start event has several message definitions, the name of the last one with a message is kept.
        if (!st.getEventDefinitions().isEmpty()) {
            for (final EventDefinition ed : st.getEventDefinitions()) {
                if (ed instanceof MessageEventDefinition && ((MessageEventDefinition) ed).getMessageRef() != null) {
                    variante.setMessage(((MessageEventDefinition) ed).getMessageRef().getName());
                }
            }
        }

        variante.setTitulo(st.getName());
        variante.setClasseSuporte(v.getClasseSuporte());
        variante.setDescricao(v.getDescricao());
        variante.setIdExterno(v.getIdExterno());
        variante.setLink(v.getLink());
        variante.setSigla(v.getSigla());
        variante.setVisivelExterior(v.isVisivelExterior());
        variante.setLancaWorkflow(v.isLancaWorkflow());
        // Variante option lists are rebuilt from the model; a model with none leaves the variante
        // without option lists.
        if (variante.getListaOpcoes() != null) {
            variante.getListaOpcoes().clear();
            variante.setListaOpcoes(null);
        }
        if (CollectionUtils.isNotEmpty(v.getListasOpcoes())) {
            for (final ListaOpcoes lo : v.getListasOpcoes()) {
                mapVarianteListaOpcoesProperties(lo, variante);
            }
        }
        variante.setNumeracao(v.getNumeracao());
        variante.setSignPdfInstrucao(v.getSignPdfInstrucao());
        variante.setProcesso(processo);
        if (processo.getVariantes() == null) {
            processo.setVariantes(new HashSet<Variante>());
        }
        // The variante is saved on behalf of the user currently logged in the session, so this
        // call needs a session context bean to be available.
        final int currentUser = SpringAppContext
                .getUniqueBeanByType(IIpdmsSessionContext.class).getCurrentUserLogged();
        varianteRepository.saveLegacy(variante, currentUser);
        processo.getVariantes().add(variante);

        // Runs for all variantes of the process on each variante mapped; because it only creates
        // what is missing, the repeats add no records.
        checkSiglaNumeration(processo);
    }

    /**
     * Responsible to process the creation of a new Etapa or update an existing one. It also map the properties of
     * the model Etapa to the concrete Etapa.
     * 
     * @param t
     *            a task associated with the Etapa to manage.
     * @param e
     *            Etapa definition.
     * @param container
     *            process to attach the Etapa.
     */
    private void mapEtapaProperties(final Task t, final EtapaAgora e, final Processo container) {
        Etapa etapa = null;
        // Unlike the process, an etapa is looked up by both numero and versao; if that exact
        // version does not exist, a new Etapa is created.
        if (e.getNumeroConteudo() != null && e.getVersaoConteudo() != null) {
            etapa = etapaRepository.get(e.getNumeroConteudo().intValue(), e.getVersaoConteudo());
        }
        if (etapa == null) {
            etapa = new Etapa();
        }
        final ActivityEstimationData estimData = e.getEstimationData();

        etapa.setSigla(e.getSigla());
        etapa.setTitulo(t.getName());
        etapa.setAguardar(e.isAguardar());
        etapa.setCorpo(e.getCorpo());

        etapa.setDarConhecimento(e.isDarConhecimento());
        etapa.setDelegavel(e.isDelegavel());
        etapa.setDescricao(e.getDescricao());
        // Distribution, dynamic form and the estimation fields are only set when present in the
        // model; absent values keep what the stored etapa already had.
        if (e.getDistribuicao() != null) {
            etapa.setDistribuicao(distribuicaoRepository.get(e.getDistribuicao()));
        }
        etapa.setDistribuivel(e.isDistribuivel());
        if (e.getDynamicForm() != null) {
            etapa.setDynamicForm(dynamicformRepository.get(e.getDynamicForm().longValue()));
        }
        etapa.setEncarregar(e.isEncarregar());
        etapa.setEncerrar(e.isEncerrar());
        etapa.setLembrete(e.getLembrete());
        etapa.setLimite(e.getLimite());
        etapa.setOrdenacao(e.getOrdenacao());
        etapa.setProcesso(container);
        etapa.setWorkflowActivity(t.getId());
        etapa.setVista(e.getVista());
        etapa.setSuspender(e.isSuspender());
        etapa.setTohash(e.isToHash());
        etapa.setSecureConnection(e.isSecureConnection());

        // Option lists and privileges are cleared and rebuilt from the model on every deployment,
        // so the model is the full source of both.
        if (etapa.getListaOpcoes() != null) {
            etapa.getListaOpcoes().clear();
            etapa.setListaOpcoes(null);
        }
        for (final ListaOpcoes lo : e.getListasOpcoes()) {
            mapEtapaListaOpcoesProperties(lo, etapa);
        }

        if (etapa.getPrivileges() != null) {
            // se ja tiver privileges é necessario eliminar, para entao inserir novos
            etapa.getPrivileges().clear();
            etapa.setPrivileges(null);
        }
        for (final OrganicaFuncao of : e.getOrganicaFuncao()) {
            mapOrganicaFuncaoProperties(of, etapa);
        }

        // Saved before the resource associations are built, since each association uses the etapa
        // itself as part of its id.
        etapaRepository.save(etapa);

        if (estimData != null) {
            etapa.setEstimatedCost(estimData.getEstimatedCost());
            etapa.setEstimatedTimeMinutes(estimData.getEstimatedTime());
            if (StringUtils.isNotEmpty(estimData.getTimezoneId())) {
                etapa.setTimeZone(TimeZone.getTimeZone(estimData.getTimezoneId()));
            }

            // Resource requirements are replaced only when the model lists at least one; otherwise
            // the stored ones remain.
            if (CollectionUtils.isNotEmpty(estimData.getResourcesAssociations())) {
                mapResourcesAssociations(estimData.getResourcesAssociations(), etapa);
            }
        }

        // Second save persists the estimation data and resource associations; the ids are then
        // written back into the model so the next deployment finds this exact version.
        etapaRepository.save(etapa);
        if (container.getEtapas() == null) {
            container.setEtapas(new HashSet<Etapa>());
        }
        container.getEtapas().add(etapa);
        e.setNumeroConteudo(etapa.getNumeroConteudo());
        e.setVersaoConteudo(etapa.getVersaoConteudo());
    }

    /**
     * Replaces all resource requirements of the etapa. Old rows are deleted through their own
     * repository, because clearing the set alone does not remove them; each new row is keyed by
     * etapa plus resource and carries the required quantity.
     */
    private void mapResourcesAssociations(EList<ResourceAssociation> resourcesAssociations, Etapa etapa) {

        if (CollectionUtils.isNotEmpty(etapa.getRequiredResources())) {
            for (EtapaResourceAssociation era : etapa.getRequiredResources()) {
                etapaResourceAssociationRepository.delete(era);
            }
            etapa.getRequiredResources().clear();
        }
        etapa.setRequiredResources(new HashSet<EtapaResourceAssociation>());
        for (ResourceAssociation ra : resourcesAssociations) {
            EtapaResourceAssociation era = new EtapaResourceAssociation();
            EtapaResourceAssociation.Id id = new EtapaResourceAssociation.Id();
            id.setEtapa(etapa);
            Resource res = resourceRepository.get(ra.getResourceId());
            id.setResource(res);
            era.setId(id);
            era.setRequiredQuantity(ra.getQuantity());
            etapa.getRequiredResources().add(era);
        }

    }

    /**
     * Creates a new association between a Etapa and a Tarefa.
     * 
     * @param tassoc
     *            model TarefaAssociation.
     * @param etapa
     *            on which to attach the Tarefa.
     */
    private void mapEtapaTarefaProperties(final TarefaAssociation tassoc, final Etapa etapa) {
        // A Tarefa defined inline in the model is created as a new record and its id is written
        // back; otherwise the existing Tarefa is loaded by identifier.
        if (etapa.getRelacoesEtapaTarefa() == null) {
            etapa.setRelacoesEtapaTarefa(new HashSet<EtapaTarefa>());
        }
        Tarefa tarefa = null;
        if (tassoc.getTarefa() instanceof agoraextensionmodel.Tarefa) {

            final agoraextensionmodel.Tarefa t = (agoraextensionmodel.Tarefa) tassoc.getTarefa();
            tarefa = new Tarefa();
            tarefa.setAbrirNaPagina(t.isAbrirNaPagina());
            tarefa.setAutoSaveEtapa(t.isAutoSaveEtapa());
            tarefa.setDescricao(t.getDescricao());
            tarefa.setLabel(t.getLabel());
            tarefa.setLink(t.getLink());
            tarefa.setNovaJanela(t.isNovaJanela());
            tarefa.setTitulo(t.getTitulo());
            tarefa.setSubTitulo(t.getSubtitulo());
            tarefaRepository.save(tarefa);
            t.setIdentifier(tarefa.getId());
        } else {
            tarefa = tarefaRepository.get(tassoc.getTarefa().getIdentifier());
        }
        final EtapaTarefa etapaTarefa = new EtapaTarefa();
        etapaTarefa.getId().setEtapa(etapa);
        etapaTarefa.getId().setTarefa(tarefa);
        etapaTarefa.setOrdem(tassoc.getOrdem());
        // The association type is stored as the text form of the model's type value.
        etapaTarefa.setTipo(tassoc.getType() + "");
        etapa.getRelacoesEtapaTarefa().add(etapaTarefa);
    }

    /**
     * Creates a new association between a Etapa and a Organica Funcao.
     * 
     * @param of
     *            model OrganicaFuncao.
     * @param etapa
     *            on which to attach the Organica Funcao.
     */
    private void mapOrganicaFuncaoProperties(final OrganicaFuncao of, final Etapa etapa) {
        // Privileges are only added for organica and funcao pairs that exist; unknown pairs are
        // skipped.
        if (etapa.getPrivileges() == null) {
            etapa.setPrivileges(new HashSet<com.sinfic.ipdms.domain.entity.OrganicaFuncao>());
        }
        final com.sinfic.ipdms.domain.entity.OrganicaFuncao organicafuncao = organicaFuncaoRepository.get(
                of.getIdOrganica(), of.getIdFuncao());
        if (organicafuncao != null) {
            etapa.getPrivileges().add(organicafuncao);
        }
    }

    /**
     * Writes the given bytes to a new temporary file.
     */
    private File createFile(final byte[] xmlBytes) throws IOException {
        final File file = File.createTempFile("agora", "prcdef.bpmn20.xml");
        // Opening and closing a FileWriter truncates the new temporary file to zero length before
        // the bytes are written.
        new FileWriter(file).close();
        final FileOutputStream fos = new FileOutputStream(file);
        fos.write(xmlBytes);
        fos.flush();
        fos.close();

        return file;
    }

    /**
     * @return the varianteRepository
     */
    public IVarianteRepository getVarianteRepository() {
        return varianteRepository;
    }

    /**
     * @param varianteRepository
     *            the varianteRepository to set
     */
    public void setVarianteRepository(final IVarianteRepository varianteRepository) {
        this.varianteRepository = varianteRepository;
    }

    /**
     * @return the processoRepository
     */
    public IProcessoRepository getProcessoRepository() {
        return processoRepository;
    }

    /**
     * @param processoRepository
     *            the processoRepository to set
     */
    public void setProcessoRepository(final IProcessoRepository processoRepository) {
        this.processoRepository = processoRepository;
    }

    /**
     * @return the etapaRepository
     */
    public IEtapaRepository getEtapaRepository() {
        return etapaRepository;
    }

    /**
     * @param etapaRepository
     *            the etapaRepository to set
     */
    public void setEtapaRepository(final IEtapaRepository etapaRepository) {
        this.etapaRepository = etapaRepository;
    }

    /**
     * @return the tarefaRepository
     */
    public ITarefaRepository getTarefaRepository() {
        return tarefaRepository;
    }

    /**
     * @param tarefaRepository
     *            the tarefaRepository to set
     */
    public void setTarefaRepository(final ITarefaRepository tarefaRepository) {
        this.tarefaRepository = tarefaRepository;
    }

    /**
     * @return the engineService
     */
    public IService getEngineService() {
        return engineService;
    }

    /**
     * @param engineService
     *            the engineService to set
     */
    public void setEngineService(final IService engineService) {
        this.engineService = engineService;
    }

    /**
     * @return the organicaRepository
     */
    public IOrganicaRepository getOrganicaRepository() {
        return organicaRepository;
    }

    /**
     * @param organicaRepository
     *            the organicaRepository to set
     */
    public void setOrganicaRepository(final IOrganicaRepository organicaRepository) {
        this.organicaRepository = organicaRepository;
    }

    /**
     * @return the entidadeRoleRepository
     */
    public IEntidadeRoleRepository getEntidadeRoleRepository() {
        return entidadeRoleRepository;
    }

    /**
     * @param entidadeRoleRepository
     *            the entidadeRoleRepository to set
     */
    public void setEntidadeRoleRepository(final IEntidadeRoleRepository entidadeRoleRepository) {
        this.entidadeRoleRepository = entidadeRoleRepository;
    }

    /**
     * @return the dynamicformRepository
     */
    public IDynamicFormTemplateRepository getDynamicformRepository() {
        return dynamicformRepository;
    }

    /**
     * @param dynamicformRepository
     *            the dynamicformRepository to set
     */
    public void setDynamicformRepository(final IDynamicFormTemplateRepository dynamicformRepository) {
        this.dynamicformRepository = dynamicformRepository;
    }

    /**
     * @return the listaOpcoesRepository
     */
    public IListaOpcoesRepository getListaOpcoesRepository() {
        return listaOpcoesRepository;
    }

    /**
     * @param listaOpcoesRepository
     *            the listaOpcoesRepository to set
     */
    public void setListaOpcoesRepository(final IListaOpcoesRepository listaOpcoesRepository) {
        this.listaOpcoesRepository = listaOpcoesRepository;
    }

    /**
     * @return the organicaFuncaoRepository
     */
    public IOrganicaFuncaoRepository getOrganicaFuncaoRepository() {
        return organicaFuncaoRepository;
    }

    /**
     * @param organicaFuncaoRepository
     *            the organicaFuncaoRepository to set
     */
    public void setOrganicaFuncaoRepository(final IOrganicaFuncaoRepository organicaFuncaoRepository) {
        this.organicaFuncaoRepository = organicaFuncaoRepository;
    }

    /**
     * @return the conteudoEntityFactory
     */
    public IConteudoEntityFactory getConteudoEntityFactory() {
        return conteudoEntityFactory;
    }

    /**
     * @param conteudoEntityFactory
     *            the conteudoEntityFactory to set
     */
    public void setConteudoEntityFactory(final IConteudoEntityFactory conteudoEntityFactory) {
        this.conteudoEntityFactory = conteudoEntityFactory;
    }

    public void setDistribuicaoRepository(IDistribuicaoEtapaRepository distribuicaoRepository) {
        this.distribuicaoRepository = distribuicaoRepository;
    }

    public ICalendarRepository getCalendarRepository() {
        return calendarRepository;
    }

    public void setCalendarRepository(ICalendarRepository calendarRepository) {
        this.calendarRepository = calendarRepository;
    }

    public IResourceRepository getResourceRepository() {
        return resourceRepository;
    }

    public void setResourceRepository(IResourceRepository resourceRepository) {
        this.resourceRepository = resourceRepository;
    }

    public void setEtapaTarefaRepository(IEtapaTarefaRepository etapaTarefaRepository) {
        this.etapaTarefaRepository = etapaTarefaRepository;
    }

    public IEtapaResourceAssociationRepository getEtapaResourceAssociationRepository() {
        return etapaResourceAssociationRepository;
    }

    public void setEtapaResourceAssociationRepository(IEtapaResourceAssociationRepository etapaResourceAssociationRepository) {
        this.etapaResourceAssociationRepository = etapaResourceAssociationRepository;
    }

}
