/*
 * Adds the numeroConteudo and versaoConteudo that identify a saved content to a process, etapa or
 * variante extension element, as nullable Integer attributes. It also adds the sigla, the
 * descricao and the option list references that these three extensions share.
 */
package agoraextensionmodel;

import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;

/**
 * The extension of a BPMN element that is saved as a content, with the content's numero and versao.
 */
public abstract class ConteudoAgora extends AgoraElement {

    protected ConteudoAgora(final Element element) {
        super(element);
    }

    /**
     * getInteger trims before parsing, so " 7 " reads as 7, but a non-numeric value throws
     * NumberFormatException.
     */
    public Integer getNumeroConteudo() {
        return getInteger("numeroConteudo");
    }

    /**
     * Passing null removes the attribute, so getNumeroConteudo returns null again; 42 is written
     * as "42".
     */
    public void setNumeroConteudo(final Integer numeroConteudo) {
        set("numeroConteudo", numeroConteudo);
    }

    public Integer getVersaoConteudo() {
        return getInteger("versaoConteudo");
    }

    public void setVersaoConteudo(final Integer versaoConteudo) {
        set("versaoConteudo", versaoConteudo);
    }

    public String getSigla() {
        return getString("sigla");
    }

    public String getDescricao() {
        return getString("descricao");
    }

    public EList<ListaOpcoes> getListasOpcoes() {
        return getList("listasOpcoes", ListaOpcoes::new);
    }
}
